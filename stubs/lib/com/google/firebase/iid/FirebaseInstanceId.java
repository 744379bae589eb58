// Stand-in for Firebase's FirebaseInstanceId (served only in AndroidX builds): hands out this
// device's token in a real play-services Task. The token is made once, at random, and kept for
// the life of the process; no Firebase service is asked.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final InstanceIdResult result;

    private FirebaseInstanceId(String token) {
        result = new InstanceIdResult(token);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            StringBuilder token = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 32; i++) {
                token.append(Integer.toHexString(random.nextInt(16)));
            }
            instance = new FirebaseInstanceId(token.toString());
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result);
    }
}
