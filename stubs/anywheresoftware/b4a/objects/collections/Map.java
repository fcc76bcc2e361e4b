// Stand-in for the B4A runtime's Map collection.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    /**
     * Usable without Initialize here, unlike B4A's Map.
     */
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public Object Get(Object key) {
        return map.get(key);
    }
}
