/*
 * LinkedHashMap used as a size-bounded cache of String keys and values. Each lookup and removal
 * override checks the argument type first. A key or value that is not a String gets the miss
 * result (null, false or the given default) instead of a ClassCastException. With accessOrder
 * true, the entry evicted is the least recently accessed.
 */
package app.vpn;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruStringMap extends LinkedHashMap {
   public LruStringMap(int initialCapacity, float loadFactor, boolean accessOrder) {
      super(initialCapacity, loadFactor, accessOrder);
   }

   @Override
   public final Object remove(Object key) {
      return key instanceof String ? (String)super.remove((String)key) : null;
   }

   @Override
   public final boolean remove(Object key, Object value) {
      if (!(key instanceof String)) {
         return false;
      } else {
         return !(value instanceof String) ? false : super.remove((String)key, (String)value);
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      return key instanceof String ? super.containsKey((String)key) : false;
   }

   @Override
   public final boolean containsValue(Object value) {
      return value instanceof String ? super.containsValue((String)value) : false;
   }

   @Override
   public final Object get(Object key) {
      return key instanceof String ? (String)super.get((String)key) : null;
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (!(key instanceof String)) {
         return defaultValue;
      } else {
         return (String)super.getOrDefault((String)key, (String)defaultValue);
      }
   }

   @Override
   public final boolean removeEldestEntry(Map.Entry eldest) {
      // LinkedHashMap calls this after each insertion. When the 8193rd entry goes in, the size is
      // 8193, which exceeds 8192, so the eldest entry is dropped and the map holds at most 8192.
      return super.size() > 8192;
   }
}
