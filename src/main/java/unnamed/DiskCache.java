/*
 * File cache keyed by Charsets values; put takes a Writer that writes to a File, and Factory
 * builds instances.
 */
package unnamed;

import java.io.File;

public interface DiskCache {
    File get(Charsets key);

    void put(Charsets key, DiskCache.Writer writer);


    public interface Factory {
        DiskCache build();
    }

    public interface Writer {
        boolean write(File file);
    }
}
