package com.galdalor.android.model.inner.flow;

/**
 * A pair of 'from' and 'to' values.
 */
@Deprecated
public class FlowPair {

	private String from;
	private String to;

	/**
	 * Both values are stored as given, and null is accepted.
	 */
	public FlowPair(String _from, String _to) {
		from = _from;
		to = _to;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}
	
}
