/*
 * Keeps the car-state list in a persistent ListCache and mirrors it to the server. Local edits go
 * through add and removeAt; removal is a soft delete, with uploaded entities flagged and kept in
 * the cache until their server record is deleted. syncAll uploads entities that have no server id
 * and repeats deletes for flagged ones, while SaveCallback and DeleteCallback update the cache
 * when responses arrive. getEntities rebuilds a filtered view of the cache, and removeAt indexes
 * into that view.
 */
package com.elrara.apps.carcare.care.state;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.libs.http.RequestBuilder;
import com.vanchu.libs.common.cache.ListCache;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarCareStateManager {
    private static CarCareStateManager instance;

    final ListCache<CarCareStateEntity> cache;
    /**
     * Shared view of the non-removed cache entries, cleared and refilled on every getEntities
     * call; callers receive this same list instance.
     */
    private LinkedList<CarCareStateEntity> entities = new LinkedList<CarCareStateEntity>();

    private Context context;

    public static synchronized CarCareStateManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton does not hold on to the caller's
            // context.
            instance = new CarCareStateManager(context.getApplicationContext());
        }
        return instance;
    }

    private CarCareStateManager(Context context) {
        this.context = context;
        cache = new ListCache<CarCareStateEntity>(
                context, "CAR_CARE_STATE", 200, null);
    }

    public synchronized void add(CarCareStateEntity entity) {
        // getEntities also refreshes the view before the scan. An equal entity, judged without
        // server id or removal flag, makes the call a no-op; removed entities are skipped, so a
        // removed car's data can be added again.
        for (CarCareStateEntity carCareStateEntity : getEntities()) {
            if (carCareStateEntity.equals(entity)) {
                return;
            }
        }
        // New entities go to the front of the view and are also added to the cache.
        entities.addFirst(entity);
        cache.add(entity);
    }

    public synchronized void removeAt(int index) {
        // index refers to the list as last built by getEntities.
        CarCareStateEntity entity = entities.get(index);
        entities.remove(entity);
        entity.setHasRemoved(true);
        // A never-uploaded entity leaves the cache at once. An uploaded one stays flagged so
        // syncAll can send the delete again if this request fails; DeleteCallback removes it on
        // success.
        if (TextUtils.isEmpty(entity.getServerId())) {
            cache.remove(entity);
        } else {
            delete(context, entity);
        }
        // Persists the flag as well as any removal.
        cache.save();
    }

    public List<CarCareStateEntity> getEntities() {
        entities.clear();
        for (CarCareStateEntity entity : cache.getList()) {
            if (!entity.hasRemoved()) {
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Returns null for an empty id, an unknown id, or an entity flagged as removed.
     */
    public CarCareStateEntity findByServerId(String serverId) {
        if (!TextUtils.isEmpty(serverId)) {
            for (CarCareStateEntity carCareStateEntity : cache.getList()) {
                if (!carCareStateEntity.hasRemoved() && serverId.equals(carCareStateEntity.getServerId())) {
                    return carCareStateEntity;
                }
            }
        }
        return null;
    }

    public synchronized void save() {
        cache.save();
    }

    public void syncAll() {
        // An entity takes at most one branch: the first needs no server id and no removal flag,
        // the second a server id and the flag. A removed entity without a server id is skipped.
        for (CarCareStateEntity entity : cache.getList()) {
            if (TextUtils.isEmpty(entity.getServerId())
                    && !entity.hasRemoved()) {
                upload(context, entity);
            }
            if (!TextUtils.isEmpty(entity.getServerId())
                    && entity.hasRemoved()) {
                delete(context, entity);
            }
        }
    }

    private void upload(Context context, CarCareStateEntity entity) {
        SaveCallback callback = new SaveCallback(this, entity);
        // Times are sent in whole seconds by integer division, so 123456 ms becomes "123".
        RequestBuilder.create(context, "/v1/save_car_info.json", callback)
                .addParam("brand", entity.getBrand())
                .addParam("produceDate", String.valueOf(entity.getProduceTime() / 1000))
                .addParam("purchaseDate", String.valueOf(entity.getBuyTime() / 1000))
                .addParam("serviceItem", buildServiceItemJson(entity.getCarCareItemEntities()))
                .addParam("totalDistance", String.valueOf(entity.getMileage()))
                .addParam("displacemint", String.valueOf(entity.getCarEmissions()))
                .send();
    }

    /**
     * Maps each item id to its care time in seconds: id 3 with 5000 ms gives {"3":5}. A later item
     * with the same id overwrites the earlier one, an item whose put fails is skipped, and an
     * empty list gives "{}".
     */
    private static String buildServiceItemJson(List<CarCareItemEntity> entities) {
        JSONObject jsonObject = new JSONObject();
        for (CarCareItemEntity entity : entities) {
            try {
                jsonObject.put(String.valueOf(entity.getId()), entity.getCareTime() / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    private void delete(Context context, CarCareStateEntity entity) {
        DeleteCallback callback = new DeleteCallback(this, entity);
        RequestBuilder.create(context, "/v1/car_info_del.json", callback)
                .addParam("id", entity.getServerId())
                .send();
    }
}
