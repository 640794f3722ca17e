/*
 * Uses reflection to check that the game's and the banner-ad library's R classes agree and are
 * well formed. ids turns an R class into its type names, each mapped to its field names and ids.
 * One test demands the same id for every type and name in both classes. The other splits each id
 * into package, type and entry parts and checks them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

public class RClassesTest {

    private static final Class<?> GAME = com.velrobex.nyankoninja.R.class;
    private static final Class<?> BANNER_AD = com.solbelor.bannerad.R.class;

    /** Each type of an R class (attr, drawable, ...) with its ids by name. */
    private static Map<String, Map<String, Integer>> ids(Class<?> r) throws IllegalAccessException {
        Map<String, Map<String, Integer>> types = new TreeMap<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            Map<String, Integer> byName = new TreeMap<>();
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads the static field's value.
                byName.put(field.getName(), field.getInt(null));
            }
            types.put(type.getSimpleName(), byName);
        }
        return types;
    }

    @Test
    public void bannerAdAndGameHoldTheSameIdUnderEachName() throws IllegalAccessException {
        Map<String, Map<String, Integer>> game = ids(GAME);
        Map<String, Map<String, Integer>> bannerAd = ids(BANNER_AD);
        // The type sets must match first, or bannerAd.get(type) below could return null.
        assertEquals(game.keySet(), bannerAd.keySet());
        for (String type : game.keySet()) {
            Set<String> names = new TreeSet<>(game.get(type).keySet());
            // Taking the union makes a name present in only one class fail, since its missing side
            // compares as null.
            names.addAll(bannerAd.get(type).keySet());
            for (String name : names) {
                assertEquals("R." + type + "." + name, game.get(type).get(name), bannerAd.get(type).get(name));
            }
        }
    }

    @Test
    public void eachTypeHasItsOwnTypeByteAndEntriesFromZeroWithoutGap() throws IllegalAccessException {
        for (Class<?> r : new Class<?>[] {GAME, BANNER_AD}) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Map.Entry<String, Map<String, Integer>> type : ids(r).entrySet()) {
                String where = r.getName() + "." + type.getKey();
                List<Integer> entries = new ArrayList<>();
                Set<Integer> bytesOfType = new HashSet<>();
                for (int id : type.getValue().values()) {
                    // The top byte must be 0x7f; for example, 0x7f030002 has type byte 0x03 and
                    // entry 2.
                    assertEquals(where, 0x7f, id >>> 24);
                    bytesOfType.add((id >>> 16) & 0xff);
                    entries.add(id & 0xffff);
                }
                entries.sort(null);
                for (int i = 0; i < entries.size(); i++) {
                    // The sorted entries must read 0, 1, 2, and so on, so a gap or a duplicate
                    // entry fails here.
                    assertEquals(where + " entry", i, (int) entries.get(i));
                }
                // An empty type adds no byte and passes.
                assertTrue(where + " mixes type bytes " + bytesOfType, bytesOfType.size() <= 1);
                for (int typeByte : bytesOfType) {
                    // add returns false when an earlier type of the same class already used this
                    // byte.
                    assertTrue(where + " shares its type byte", typeBytes.add(typeByte));
                }
            }
        }
    }
}
