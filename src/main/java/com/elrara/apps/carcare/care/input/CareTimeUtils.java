/*
 * Computes date bounds for the picker from the chosen times and the care items. Each range is
 * {min, max}, with CarCareInputController.defaultDate as the fallback minimum.
 */
package com.elrara.apps.carcare.care.input;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CareTimeUtils {

    /**
     * 返回给定时间的 有效范围
     *      最小：  [0]
     *      最大：  [1]
     *
     * @param timestamp 给定时间， 如果timestamp <= 0 则为异常
     * @param maxTimestamp timestamp异常时使用， 若也 <= 0 则取当前时间
     */
    public static long[] timeRangeFrom(long timestamp, long maxTimestamp) {

        // E.g. timestamp 0 with maxTimestamp -1 gives {defaultDate, now}; a positive timestamp is
        // kept as the max.
        if (timestamp <= 0) {
            // 异常
            if (maxTimestamp > 0) {
                // maxTimestamp 有效
                timestamp = maxTimestamp;
            } else {
                // maxTimestamp 也异常 -> 当前时间
                timestamp = System.currentTimeMillis();
            }
        }
        return new long[] {
                CarCareInputController.defaultDate,
                timestamp
        };

    }

    /**
     * 返回给定时间的 有效范围
     *      最小：  [0]
     *      最大：  [1]
     *
     * @param minTimestamp 小于等于0，默认为 CarCareInputController.defaultDate
     * @param maxTimestamp 小于等于0，默认为当前时间
     */
    public static long[] timeRangeTo(long minTimestamp, long maxTimestamp) {
        // Each bound is replaced on its own when it is not positive.
        return new long[] {
                minTimestamp <= 0 ? CarCareInputController.defaultDate : minTimestamp,
                maxTimestamp <= 0 ? System.currentTimeMillis() : maxTimestamp
        };
    }

    /**
     * Gives -1 for a null or empty list, which callers treat as no care time since they only
     * accept positive values; otherwise it gives the smallest care time among the items.
     */
    public static long minCareTime(List<CarCareItemEntity> itemEntities) {
        if (itemEntities == null || itemEntities.isEmpty()) {
            return -1;
        }

        List<Long> items = new ArrayList<>(itemEntities.size());
        for (CarCareItemEntity item : itemEntities) {
            items.add(item.getCareTime());
        }

        return Collections.min(items);
    }

}
