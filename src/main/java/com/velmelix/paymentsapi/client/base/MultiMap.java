package com.velmelix.paymentsapi.client.base;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keys in insertion order, each with a list of String values; put appends to the key's list. A
 * null key and null values are accepted, since the X-OPAY header parser puts pairs without '='.
 */
public class MultiMap<K> implements IMultiMap<K, String> {

	private final Map<K, List<String>> map = new LinkedHashMap<K, List<String>>();

	public void put(K key, String value) {
		List<String> values = map.get(key);
		if (values == null) {
			values = new ArrayList<String>();
			map.put(key, values);
		}
		values.add(value);
	}

	public List<String> get(final Object key) {
		return map.get(key);
	}

	public Set<K> keySet() {
		return map.keySet();
	}

	public Set<Map.Entry<K, List<String>>> entrySet() {
		return map.entrySet();
	}

	public List<List<String>> values() {
		return new ArrayList<List<String>>(map.values());
	}

	public boolean containsKey(final Object key) {
		return map.containsKey(key);
	}

	public List<String> remove(final Object key) {
		return map.remove(key);
	}

	public int size() {
		return map.size();
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	public void clear() {
		map.clear();
	}

	public boolean remove(final K key, final String value) {
		List<String> values = map.get(key);
		return values != null && values.remove(value);
	}

	public boolean replace(final K key, final String oldValue, final String newValue) {
		List<String> values = map.get(key);
		int index = values == null ? -1 : values.indexOf(oldValue);
		if (index < 0)
			return false;
		values.set(index, newValue);
		return true;
	}
}
