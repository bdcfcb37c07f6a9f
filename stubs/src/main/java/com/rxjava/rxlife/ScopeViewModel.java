// Stand-in for com.rxjava.rxlife.ScopeViewModel: the AndroidViewModel that view models extend.
package com.rxjava.rxlife;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ScopeViewModel extends AndroidViewModel {

    public ScopeViewModel(@NonNull Application application) {
        super(application);
    }
}
