/*
 * Returns the milliseconds left until the first stored SalesPushModel ends, floored at zero; it
 * returns 0 when the default Realm holds no record.
 */
package com.alnetor.ewaapp.sales.data;

import com.alnetor.ewaapp.sales.domain.SalesTimerRepository;

import io.realm.Realm;

public class SalesTimerRepositoryImpl implements SalesTimerRepository {


    @Override
    public long getCountDownTimeInMillis() {

        long res = 0;

        Realm realm = Realm.getDefaultInstance();

        SalesPushModel salesPushModel = realm.where(SalesPushModel.class).findFirst();

        if (salesPushModel != null) {

            // Truncates now to whole seconds, e.g. 1700000012345 becomes 1700000012000.
            long millis = System.currentTimeMillis() / 1000 * 1000;

            res = salesPushModel.getEnd() - millis;

            if (res < 0) res = 0;
        }

        realm.close();

        return res;
    }
}
