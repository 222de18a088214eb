/*
 * Names seven channels as constants, each carrying a lowercase string; value() returns that string
 * and fromValue does the reverse lookup by a linear scan over values().
 */
package com.velmelix.paymentsapi.client.enums;

/**
 * <h1>Channel</h1> With possible values
 * <ul>
 * <li>online</li>
 * <li>agent</li>
 * <li>vru</li>
 * <li>checkout</li>
 * <li>guest</li>
 * <li>simple_agent</li>
 * <li>system</li>
 * </ul>
 *
 */
public enum Channel {

	ONLINE("online"),
	AGENT("agent"),
	VRU("vru"),
	CHECKOUT("checkout"),
	GUEST("guest"),
	SIMPLE_AGENT("simple_agent"),
	SYSTEM("system");

    private String value;

    Channel(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static Channel fromValue(String value) {
    	Channel response = null;
        for (Channel channel : Channel.values()) {
            // Underscore forms must match exactly: "simple_agent" resolves to SIMPLE_AGENT, while
            // "simple-agent" or "SIMPLE_AGENT" return null.
            if (channel.value.equals(value)) {
            	response = channel;
                break;
            }
        }
        return response;
    }
}
