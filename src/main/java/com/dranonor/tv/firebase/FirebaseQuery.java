package com.dranonor.tv.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.b;
import com.google.firebase.database.d;
import com.google.firebase.database.g;
import com.google.firebase.database.j;
import com.google.firebase.database.p;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.manager.config.QueryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the listener callbacks into a blocking query. The callbacks must arrive on a thread other
 * than the caller's, or queryByHash never returns.
 */
public class FirebaseQuery<T> implements p {

    private final QueryResult<T, b, FirebaseAuth> resultHolder =
            new QueryResult<>();


    private d getReference(String dataReference) {
        return g.a().a(dataReference);
    }

    /**
     * Returns null when the snapshot yields no items, after the error callback, or after an
     * interrupt. Calls share resultHolder, so run one query per instance at a time.
     */
    public List<T> queryByHash(Class<T> classType, String dataReference, String hash, int queryLimit) {
        j query = getReference(dataReference).c("hash").a(queryLimit).b(hash);

        AndroidUtils.doNothing("Query Started");

        // Block until one of the listener callbacks delivers a result
        synchronized (resultHolder) {
            try {
                // The snapshot callback converts each child to this type.
                resultHolder.type = classType;
                resultHolder.result = null;
                // Registered while the lock is held, so the answer waits for wait() to release it.
                query.a(this);
                resultHolder.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
        }

        return resultHolder.result;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {

        AndroidUtils.doNothing("DataSnapshot " + dataSnapshot.toString());

        List<T> result = null;

        // Otherwise result stays null rather than becoming an empty list.
        if (dataSnapshot.a() > 0) {
            result = new ArrayList<>();

            for (com.google.firebase.database.a_2 data : dataSnapshot.d()) {
                result.add(data.a(resultHolder.type));
            }

        }

        synchronized (resultHolder) {
            resultHolder.result = result;
            resultHolder.notify();
        }
    }

    @Override
    public void a(b databaseError) {
        synchronized (resultHolder) {
            resultHolder.error = databaseError;
            resultHolder.notify();
        }
    }

}
