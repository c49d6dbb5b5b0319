// Stand-in for the AppLovin ad SDK's task manager: runs each task at once, on the calling thread.
package com.applovin.impl.sdk;

public class TaskRunner {
    private final AppLovinSdkImpl sdk;

    TaskRunner(AppLovinSdkImpl sdk) {
        this.sdk = sdk;
    }

    void a(az task, aj queue) {
        int retries = task.retries == null ? 0 : (Integer) sdk.a(task.retries);
        sdk.getLogger().d("TaskRunner", "Running " + task.name + " on " + queue);
        for (int attempt = 0; ; attempt++) {
            try {
                task.run();
                return;
            } catch (RuntimeException e) {
                sdk.getLogger().e("TaskRunner", "Task " + task.name + " failed", e);
                if (attempt >= retries) return;
            }
        }
    }
}
