/*
 * Singleton that matches relative directory paths against types stored in a local SQLite table.
 * queryPaths turns each path into a code, builds one IN query joining PATH_INFO with
 * PATH_TYPE_INFO, and for each returned row measures the folder under PathUtils.rootPath and
 * builds an AppItem. A set listener receives each item as soon as it is built, and the whole list
 * is returned at the end.
 */
package app.cleaner.core.common.module.scan.folder.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cleaner.core.common.module.scan.PathUtils;
import app.cleaner.core.common.module.scan.apps.AppItem;
import appkit.app.common.core.storage.database.DatabaseManager;
import cleaner.lite.tools.home.util.SizeFormatter;

public class PathInfoManager {

    public Listener listener;

    private PathInfoManager() {
    }

    public static PathInfoManager getInstance() {
        return PathInfoManager.Holder.INSTANCE;
    }

    // Returns an item for each of the given paths whose code the database holds
    public synchronized List<AppItem> queryPaths(List<String> paths) {
        List<AppItem> items = new ArrayList<>();
        // Maps each code back to its original path so a returned row can be tied to its folder; if
        // two paths share a code, the later path wins.
        Map<String, String> map = new HashMap<>();

        StringBuilder sb = new StringBuilder("SELECT PATH_TYPE,PATH_CODE FROM PATH_INFO A " +
                "LEFT JOIN PATH_TYPE_INFO  B ON A.PATH_TYPE_INFO_ID=B.PATH_TYPE_INFO_ID " +
                "WHERE A.PATH_CODE IN (");

        String key;
        // For paths a and b the clause ends as IN ('code of a','code of b'), with only the last
        // element closing the parenthesis.
        for (int i = 0; i < paths.size(); i++) {
            key = PathUtils.toPathCode(paths.get(i));
            // Quotes are doubled so that a key cannot end the SQL literal
            String quoted = key != null ? key.replace("'", "''") : null;
            if (i == paths.size() - 1) {
                sb.append("'");
                sb.append(quoted);
                sb.append("')");
            } else {
                sb.append("'");
                sb.append(quoted);
                sb.append("',");
            }

            map.put(key, paths.get(i));
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        String type = null;
        String code = null;
        AppItem item = null;
        try {
            // The database is opened through DatabaseManager under this name.
            db = DatabaseManager.instance.open("example1.db");
            cursor = db.rawQuery(sb.toString(), null);

            while (cursor.moveToNext()) {
                type = cursor.getString(cursor.getColumnIndex("PATH_TYPE"));
                code = cursor.getString(cursor.getColumnIndex("PATH_CODE"));
                // The folder is rebuilt from rootPath, which ScanTask sets before calling this.
                File file = new File(PathUtils.rootPath + "/" + map.get(code));
                long size = PathUtils.getSize(file);
                // Passing a null name makes the label the absolute path, and the type comes from
                // the joined table.
                item = new AppItem(file.getAbsolutePath(), null, size, type, SizeFormatter.format(size));
                items.add(item);
                // Any listener set here is cast to ItemListener, so it must be one.
                if (listener != null) {
                    ((ItemListener) listener).onItem(item);
                }
            }
        } catch (Exception e) {
            // Query errors are ignored; the items read so far are returned
        } finally {
            // The cursor is closed whether the loop ended normally or by an exception.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return items;
    }

    public static class Holder {
        public static final PathInfoManager INSTANCE = new PathInfoManager();
    }

    public interface Listener {
    }

}
