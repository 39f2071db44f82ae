/*
 * Mutable holder for an OAuth token reply, with value equality, hashing and a readable toString.
 * The masked constructor lets callers default any subset of the five fields. The no-arg
 * constructor and WxTokenFetcher pass 31, which gives empty strings and 0.
 */
package app.wxapi.task;

import kotlin.jvm.internal.Intrinsics;

public final class WxTokenModel {
	public String accessToken;
	public int expiresIn;
	public String openid;
	public String refreshToken;
	public String scope;

	// each set bit of defaults gives the matching field its default value
	public WxTokenModel(String accessToken, int expiresIn, String openid, String refreshToken, String scope, int defaults) {
		// Bit values 1, 2, 4, 8 and 16 map to accessToken, expiresIn, openid, refreshToken and
		// scope in that order. For example, mask 6 gives expiresIn 0 and openid "" and keeps the
		// three other arguments.
		this.accessToken = (defaults & 1) != 0 ? "" : accessToken;
		this.expiresIn = (defaults & 2) != 0 ? 0 : expiresIn;
		this.openid = (defaults & 4) != 0 ? "" : openid;
		this.refreshToken = (defaults & 8) != 0 ? "" : refreshToken;
		this.scope = (defaults & 0x10) != 0 ? "" : scope;
	}

	public WxTokenModel() {
		this(null, 0, null, null, null, 31);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The class is final, so this instanceof check has the same effect as an exact class
		// check.
		if (!(o instanceof WxTokenModel)) {
			return false;
		}
		WxTokenModel other = (WxTokenModel) o;
		// areEqual treats two nulls as equal and never throws on null.
		if (!Intrinsics.areEqual(accessToken, other.accessToken)) {
			return false;
		}
		if (expiresIn != other.expiresIn) {
			return false;
		}
		if (!Intrinsics.areEqual(openid, other.openid)) {
			return false;
		}
		if (!Intrinsics.areEqual(refreshToken, other.refreshToken)) {
			return false;
		}
		if (!Intrinsics.areEqual(scope, other.scope)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This calls hashCode on the four strings directly, so it expects them non-null; a set
		// mask bit ensures that for its field.
		int result = (accessToken.hashCode() * 31 + expiresIn) * 31;
		result = (openid.hashCode() + result) * 31;
		result = (refreshToken.hashCode() + result) * 31;
		return scope.hashCode() + result;
	}

	@Override
	public String toString() {
		// Labels follow the reply's JSON key names, such as access_token and expires_in, not the
		// Java field names.
		return new StringBuilder("WXTokenModel(access_token=").append(accessToken).append(", expires_in=").append(expiresIn)
				.append(", openid=").append(openid).append(", refresh_token=").append(refreshToken).append(", scope=")
				.append(scope).append(')').toString();
	}
}
