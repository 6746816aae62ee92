package com.amazon.aws.console.mobile.plugin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.amazon.cordova.api.LOG;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to access resources present in assets directory or resources bundles
 */
public class ResourceUtil {
	
	protected static final String TAG = "ResourceUtil";
    
    /**
     * Map holding the resource drawable id by relative path lookup.
     */
    protected static Map<String, Integer> drawableOverride = new HashMap<String, Integer>();
    
    /**
     * Loads a drawable resource from the assets package
     * 
     * @param context
     * 		The application context
     * @param assetPath
     * 		The path to the asset
     * @return The loaded drawable resource or null if a resource could not be found
     */
    static public Bitmap loadBitmapDrawable(Context context, String assetPath) {
        Bitmap bitmap = null;
        InputStream inStream = null;
        
        try {
            inStream = context.getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(inStream);
        } catch (IOException e) {
            LOG.e(TAG, "Unable to load drawable " + assetPath, e);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    LOG.e(TAG, "Unable to close asset stream " + assetPath, e);
                }
            }
        }
        
        return bitmap;
    }
    
    /**
     * Loads a drawable resource from the given file path
     * 
     * @param drawablePath
     * 		The path to the drawable file
     * @return The loaded drawable resource or null if a resource could not be found
     */
    static public Drawable loadDrawable(String drawablePath) {
        return Drawable.createFromPath(drawablePath);
    }
    
    /**
     * Sets the drawable resource override 
     * @param relativePath relative path of the drawable file
     * @param drawableId id of the drawable resource to be used
     */
    public static void setDrawableOverride(String relativePath, int drawableId) {
    	LOG.d(TAG, "setting override "+drawableId  +" for "+relativePath) ;
    	drawableOverride.put(relativePath, drawableId);
    	
    }
    
    /**
     * Retrieves the drawable resource override for the given relative path
     * @param relativePath relative path of the drawable file
     * @return the drawable resource id, or null if no override is set
     */
    public static Integer getDrawableOverride(String relativePath){
    	return drawableOverride.get(relativePath);
    }
}
