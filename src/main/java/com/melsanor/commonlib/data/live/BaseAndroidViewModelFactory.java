/*
 * Lets view models built on BaseAndroidViewModel be created through ViewModelProvider by passing
 * them the Application. Other classes go to the standard AndroidViewModelFactory path.
 */
package com.melsanor.commonlib.data.live;

import android.app.Application;

import com.melsanor.commonlib.base.BaseAndroidViewModel;

import java.lang.reflect.InvocationTargetException;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BaseAndroidViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private Application application;

    public BaseAndroidViewModelFactory(Application application) {
        super(application);
        this.application = application;
    }

    public static BaseAndroidViewModelFactory newInstance(Application application){
        return new BaseAndroidViewModelFactory(application);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches BaseAndroidViewModel and every subclass of it. getConstructor finds only public
        // constructors, so a subclass needs a public (Application) constructor. Each reflection
        // failure is rethrown unchecked with the class named. InvocationTargetException carries
        // the exception thrown inside that constructor.
        if (BaseAndroidViewModel.class.isAssignableFrom(modelClass)){
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Classes outside that hierarchy, such as a plain AndroidViewModel or a no-argument
        // ViewModel, are built by the parent factory.
        return super.create(modelClass);
    }
}
