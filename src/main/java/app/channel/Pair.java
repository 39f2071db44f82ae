/*
 * Immutable pair of two values with null-aware equality and hashing.
 */
package app.channel;

public final class Pair<A, B> {
	public final A first;
	public final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Equality needs the exact Pair class, and a Pair never equals a subclass instance.
		if (Pair.class != o.getClass()) {
			return false;
		}
		Pair other = (Pair) o;
		if (first == null) {
			if (other.first != null) {
				return false;
			}
		} else if (!first.equals(other.first)) {
			return false;
		}
		if (second == null) {
			if (other.second != null) {
				return false;
			}
		} else if (!second.equals(other.second)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null component hashes as 0, so two null fields give (0+31)*31 + 0 = 961.
		int result = ((first == null ? 0 : first.hashCode()) + 31) * 31;
		return result + (second != null ? second.hashCode() : 0);
	}
}
