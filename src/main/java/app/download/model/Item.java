/*
 * Describes one downloadable file by URL, expected size, checksum and name.
 */
package app.download.model;

public class Item {

    public String url;
    public long size;
    public String md5;
    public String name;

    /**
     * Two items are equal when their url and name match, nulls included; size and md5 play no
     * part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;

        Item item = (Item) o;

        if (url != null ? !url.equals(item.url) : item.url != null) return false;
        return name != null ? name.equals(item.name) : item.name == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, with 0 for a null field, so equal items hash
        // alike.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Item{" +
                "url='" + url + '\'' +
                ", size=" + size +
                ", md5='" + md5 + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
