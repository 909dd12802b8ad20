/* Stand-in for Flutter's Android embedding (the host engine, served by no registry here): only the members this project calls. */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
