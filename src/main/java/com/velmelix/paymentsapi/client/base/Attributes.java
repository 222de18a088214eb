/*
 * Collects key/value Attribute pairs in insertion order; add rejects a null or empty value and a
 * key already present, while the one-pair constructor adds without these checks.
 */
package com.velmelix.paymentsapi.client.base;

import com.velmelix.paymentsapi.client.exception.InvalidRequestException;

import java.util.ArrayList;
import java.util.List;

public class Attributes {

	private List<Attribute> list = new ArrayList<>();

	public Attributes() {

	}

	public Attributes(final String key, final String value) {
		list.add(new Attribute(key, value));
	}

	public void add(final String key, final String value) throws InvalidRequestException {

		if (list == null) {
			list = new ArrayList<>();
		}
		if (value == null || value.length() == 0) {
			throw new InvalidRequestException("the given value is invalid");
		}

		if (!isListContainsKey(list, key))
			list.add(new Attribute(key, value));
		else
			throw new InvalidRequestException("the given Key allready exists");
	}

	public List<Attribute> getList() {
		// Returns the backing list itself, so changes a caller makes to it alter this object.
		return list;
	}

	/**
	 * Compares the given key, trimmed, with each stored key exactly as stored; a null key is never
	 * reported as present.
	 */
	private boolean isListContainsKey(final List<Attribute> attributes, final String key) {

		if (list == null || key == null) {
			return false;
		}
		for (Attribute attribute : attributes) {
			if (key.trim().equals(attribute.getKey())) {
				return true;
			}
		}
		return false;
	}
}
