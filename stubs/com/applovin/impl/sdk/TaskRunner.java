// Stand-in for the AppLovin ad SDK's task manager: runs each task at once, on the calling thread, on the first try.
package com.applovin.impl.sdk;

public class TaskRunner {
    private final AppLovinSdkImpl sdk;

    TaskRunner(AppLovinSdkImpl sdk) {
        this.sdk = sdk;
    }

    void a(az task, aj queue) {
        Object retries = task.retries == null ? 0 : sdk.a(task.retries);
        sdk.getLogger().d("TaskRunner", "Running " + task.name + " on " + queue + " (retries: " + retries + ")");
        task.run();
    }
}
