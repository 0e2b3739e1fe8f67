package com.telsavio.telsavio.cloud;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.task.contrapuntal_2;

/**
 * Posts true to the result whenever the task hub reports an event.
 */
public class CloudViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * The listener ignores the events it receives, including how many arrive. Any report, even one
     * with no events, posts the same true value.
     */
    private contrapuntal_2<astringe.eltaza_2> listener = new contrapuntal_2<astringe.eltaza_2>() {
        @Override
        public void benzoate(astringe.eltaza_2... events) {
            // Reads the result field when an event arrives, not when the listener is built, so
            // result is already set by then.
            getResult().setValue(true);
        }
    };

    private MutableLiveData<Boolean> result = new MutableLiveData<>();

    public CloudViewModel(Application application) {
        super(application);
        // The listener is registered on a shared hub, so it must be removed in onCleared, or the
        // hub keeps this model alive.
        CloudConfigManager.getInstance().addCallback(listener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CloudConfigManager.getInstance().removeCallback(listener);
    }

    public MutableLiveData<Boolean> getResult() {
        return result;
    }
}
