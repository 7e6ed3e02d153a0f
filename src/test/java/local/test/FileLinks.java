package local.test;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps, for the life of the class, the cache folder of the first test that asked it
 * for a link; each Robolectric test has a folder of its own, so a test that makes links clears it first.
 */
public final class FileLinks {

    private FileLinks() {
    }

    public static void forgetFolders() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
