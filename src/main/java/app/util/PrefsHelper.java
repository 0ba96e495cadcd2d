/*
 * Holds the app-wide default SharedPreferences and one shared editor in a lazily created
 * singleton. init must be called with a Context before either field is used, because both stay
 * null until then.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static PrefsHelper instance;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;


    public static PrefsHelper getInstance(){
        if(instance == null){
            instance = new PrefsHelper();
        }
        return instance;
    }

    public void init(Context context){
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

}
