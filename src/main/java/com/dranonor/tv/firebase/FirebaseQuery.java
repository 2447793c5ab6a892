/*
 * Runs a one-shot database query and blocks the calling thread until a listener callback reports
 * back. queryByHash stores the target class in the shared result holder, registers this object as
 * a single-value listener and waits on the holder. onDataChange converts each child to that class
 * and notifies, while onCancelled records the error and notifies. Because one holder is shared,
 * each call overwrites the previous type and result.
 */
package com.dranonor.tv.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.manager.config.QueryResult;

import java.util.ArrayList;
import java.util.List;

public class FirebaseQuery<T> implements ValueEventListener {

    private final QueryResult<T, DatabaseError, FirebaseAuth> resultHolder =
            new QueryResult<>();


    private DatabaseReference getReference(String dataReference) {
        return FirebaseDatabase.getInstance().getReference(dataReference);
    }

    public List<T> queryByHash(Class<T> classType, String dataReference, String hash, int queryLimit) {
        // Children are ordered by their hash field, starting at the given hash, and at most
        // queryLimit of them are returned.
        Query query = getReference(dataReference).orderByChild("hash").limitToFirst(queryLimit)
                .startAt(hash);

        AndroidUtils.doNothing("Query Started");

        // Block until one of the listener callbacks delivers a result
        synchronized (resultHolder) {
            try {
                resultHolder.type = classType;
                // Cleared so that a cancelled query returns null, since onCancelled sets only the
                // error.
                resultHolder.result = null;
                // Registered while the lock is held, so the answer waits for wait() to release it.
                query.addListenerForSingleValueEvent(this);
                resultHolder.wait();
            } catch (InterruptedException e) {
                // When interrupted, the method stops waiting and returns whatever result is
                // stored, which may be null.
                e.printStackTrace();

            }
        }

        return resultHolder.result;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        AndroidUtils.doNothing("DataSnapshot " + dataSnapshot.toString());

        List<T> result = null;

        // A snapshot with no children gives null, not an empty list.
        if (dataSnapshot.getChildrenCount() > 0) {
            result = new ArrayList<>();

            for (DataSnapshot data : dataSnapshot.getChildren()) {
                // Each child is mapped to the class that queryByHash stored.
                result.add(data.getValue(resultHolder.type));
            }

        }

        synchronized (resultHolder) {
            resultHolder.result = result;
            resultHolder.notify();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        synchronized (resultHolder) {
            resultHolder.error = databaseError;
            resultHolder.notify();
        }
    }

}
