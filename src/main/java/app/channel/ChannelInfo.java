/*
 * Holds the channel value that ChannelReader parses from channel JSON.
 */
package app.channel;

import java.util.Map;

public class ChannelInfo {
	public final String channel;

	public ChannelInfo(String channel, Map<String, String> extra) {
		this.channel = channel;
	}
}
