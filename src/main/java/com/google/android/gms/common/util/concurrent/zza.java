package com.google.android.gms.common.util.concurrent;

import android.os.Process;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;
import com.instacart.design.R$plurals;

/**
 * Runnable that serves two jobs, chosen by $r8$classId: id 0 runs a wrapped task, and id 1
 * releases a local-store target.
 */
public final class zza implements Runnable {

    public final int $r8$classId;

    public final Object zza;
    public final int zzb;

    public zza(Runnable script) {
        this.$r8$classId = 0;
        zza = script;
        // With this constructor zzb is 0, so the task runs at the default thread priority.
        zzb = 0;
    }
    public zza(LocalStore localStore, int targetID) {
        this.$r8$classId = 1;
        zza = localStore;
        zzb = targetID;
    }

    @Override
    public void run() {
        switch (this.$r8$classId) {
            case 0:
                // The priority is set on the thread that is running, before the task runs, and it
                // is not restored afterwards.
                Process.setThreadPriority(this.zzb);
                ((Runnable) zza).run();
                break;
            default:
                LocalStore localStore = (LocalStore) this.zza;
                int targetId = this.zzb;
                TargetData targetData = localStore.queryDataByTarget.get(targetId);
                // Releasing a target ID that is not registered fails this assertion.
                R$plurals.hardAssert(targetData != null, "Tried to release nonexistent target: %s", targetId);

                // Each document reference held by the target is released first, so the target's
                // documents can be collected before the target goes away.
                for (DocumentKey key :
                        localStore.localViewReferences.removeReferencesForId(targetId)) {
                    localStore.persistence.getReferenceDelegate().removeReference(key);
                }

                localStore.persistence.getReferenceDelegate().removeTarget(targetData);

                // Both lookup maps are cleared last, which keeps the query-to-target and
                // target-to-query maps consistent.
                localStore.queryDataByTarget.remove(targetId);
                localStore.targetIdByTarget.remove(targetData.target);
                break;
        }
    }
}
