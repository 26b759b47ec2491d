/*
 * Orders video info maps by the string stored under one key: ascending when the order string is
 * "asc" in any letter case, descending for anything else.
 */
package full.hd.max.video.player.max_app_util;

import java.util.Comparator;
import java.util.HashMap;

public class VideoSortComparator
        implements Comparator<HashMap<String, String>> {
    private final String sortKey;
    private final String sortOrder;

    public VideoSortComparator(String sortKey, String sortOrder) {
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(HashMap<String, String> first, HashMap<String, String> second) {
        return compareByKey(first, second);
    }

    /**
     * The comparison is lexicographic, so in ascending order the sizes "10" and "9" sort as "10"
     * first. Both maps must hold the key, since a null value makes compareTo throw
     * NullPointerException.
     */
    public int compareByKey(HashMap<String, String> first, HashMap<String, String> second) {
        String firstValue = first.get(this.sortKey);
        String secondValue = second.get(this.sortKey);
        if (this.sortOrder.toLowerCase().contentEquals("asc")) {
            return firstValue.compareTo(secondValue);
        }
        return secondValue.compareTo(firstValue);
    }
}
