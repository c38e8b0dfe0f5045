/*
 * Static helpers over the private SharedPreferences file "History". setData stores one string,
 * getData returns every entry after logging each one, clearData empties the file, and removeData
 * drops a list of keys. get ignores its context and returns a fresh instance that holds no state.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class HistoryData {

    public static HistoryData get(Context ctx) {
        return new HistoryData();
    }

    public static void setData(Context context,String key,String value){
        SharedPreferences pref = context.getSharedPreferences("History",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref .edit();
        // Passing a null value makes putString act as remove, so the key disappears instead of
        // storing null.
        editor.putString(key,value);
        // apply writes in the background. clearData and removeData use commit and block until
        // written.
        editor.apply();
    }

    public static Map<String,?> getData(Context context){
        SharedPreferences pref = context.getSharedPreferences("History",Context.MODE_PRIVATE);
        //调用getAll()用map接收
        Map<String,?>keys = pref.getAll();
        //遍历
        for(Map.Entry<String,?>entry:keys.entrySet()){
            // Values are never null here because null puts become removals, so toString() is
            // called on a real value.
            Log.d("map values",entry.getKey() + ": " + entry.getValue().toString());
        }
        // Callers must not modify the map returned by getAll; changes would not reach the stored
        // file.
        return keys;
    }

    public static void clearData(Context context){
        SharedPreferences pref = context.getSharedPreferences("History", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public static void removeData(Context context, List<String> keys){
        SharedPreferences pref = context.getSharedPreferences("History", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // All removals go into one editor, so commit writes them together; an empty list commits
        // no change.
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

}
