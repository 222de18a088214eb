package com.velmelix.paymentsapi.client.base;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each key maps to a List of values rather than one value. So get and remove(Object) return the
 * whole list, and values() returns one list per key. Implementations decide whether duplicate
 * values, null keys or empty lists are allowed.
 */
public interface IMultiMap<K, V> {
	/**
	 * Put in multimap like add value to List Map(HashMap)
	 * 
	 * @param key
	 * @param value
	 */
	public void put(K key, V value);

	/**
	 * Get from multimap (like retrieving value from List Map)
	 * 
	 * @param key
	 * @return
	 */
	public List<V> get(final Object key);

	/**
	 * Get all the keys
	 * 
	 * @return
	 */
	public Set<K> keySet();

	/**
	 * Get all the entries
	 * 
	 * @return
	 */
	public Set<Map.Entry<K, List<V>>> entrySet();

	/**
	 * Get all the values
	 * 
	 * @return
	 */
	public List<List<V>> values();

	/**
	 * Confirmed whether the given key exists or not
	 * 
	 * @param key
	 * @return
	 */
	public boolean containsKey(final Object key);

	/**
	 * Removes value based on the key
	 * 
	 * @param key
	 * @return
	 */
	public List<V> remove(final Object key);

	/**
	 * Size of the multi map
	 * 
	 * @return
	 */
	public int size();

	/**
	 * Check whether the multi map is empty or not
	 * 
	 * @return
	 */
	public boolean isEmpty();

	/**
	 * Clear all the contents in multi map
	 */
	public void clear();

	/**
	 * Removed only <value> in the <List> not the key
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean remove(final K key, final V value);

	/**
	 * Replace an element in the list
	 * 
	 * @param key
	 * @param oldValue
	 * @param newValue
	 * @return
	 */
	public boolean replace(final K key, final V oldValue, final V newValue);
}
