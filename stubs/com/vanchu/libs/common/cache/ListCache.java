// Stand-in for the maker's library (com.vanchu.libs.common.cache.ListCache): a newest-first list of at most maxCount
// items, kept as one serialized file under the app's files dir, so it survives restarts.
package com.vanchu.libs.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListCache<T extends Serializable> {

    private final File file;
    private final int maxCount;
    private ArrayList<T> list = new ArrayList<T>();

    @SuppressWarnings("unchecked")
    public ListCache(Context context, String name, int maxCount, Object unused) {
        this.file = new File(context.getFilesDir(), "list_cache_" + name);
        this.maxCount = maxCount;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                list = (ArrayList<T>) in.readObject();
            } catch (Exception e) {
                list = new ArrayList<T>();
            }
        }
    }

    public List<T> getList() {
        return list;
    }

    public void add(T item) {
        list.add(0, item);
        while (list.size() > maxCount) {
            list.remove(list.size() - 1);
        }
        save();
    }

    public void remove(T item) {
        list.remove(item);
        save();
    }

    public void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(list);
        } catch (Exception e) {
            android.util.Log.e("ListCache", "save failed", e);
        }
    }
}
