/*
 * Resolves color state lists for resource ids and hands drawable lookups to a shared resource
 * manager. On API 23 and later, color lookups go straight to the context. On older versions they
 * go through a per-context cache guarded by one lock: a lookup drops any entry whose saved
 * configuration no longer matches the context. On a miss it resolves the raw value, inflates XML
 * with the context theme unless the value is a plain color, and caches what it inflated. Anything
 * it cannot inflate is left to the framework's own loader.
 */
package color.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
  /**
   * Each thread reuses one TypedValue for resolving values, so a lookup allocates nothing there
   * and threads never share this mutable object.
   */
  public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();
  /**
   * Contexts are held weakly, so a context referenced nowhere else can drop out along with its
   * lists; the inner array maps resource id to entry.
   */
  public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> COLOR_STATE_CACHE = new WeakHashMap<>(0);
  /**
   * Every read and write of COLOR_STATE_CACHE happens under this lock, since neither WeakHashMap
   * nor SparseArray is thread-safe.
   */
  public static final Object CACHE_LOCK = new Object();

  public static ColorStateList getColorStateList2(Context context, int resId) {
    ColorStateList colorStateList;
    if (Build.VERSION.SDK_INT >= 23)
      return context.getColorStateList(resId); 
    synchronized (CACHE_LOCK) {
      SparseArray<ColorStateListEntry> sparseArray = COLOR_STATE_CACHE.get(context);
      if (sparseArray == null || sparseArray.size() <= 0) {
        colorStateList = null;
      } else {
        ColorStateListEntry colorStateListEntry = sparseArray.get(resId);
        if (colorStateListEntry != null) {
          // An entry is valid only under the configuration it was inflated with; after a rotation
          // or locale change the configurations differ, so the entry is removed and the list is
          // inflated again below.
          if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
            colorStateList = colorStateListEntry.colorStateList;
          } else {
            sparseArray.remove(resId);
            colorStateList = null;
          } 
        } else {
          colorStateList = null;
        } 
      } 
    } 
    if (colorStateList != null)
      return colorStateList; 
    Resources resources = context.getResources();
    ThreadLocal<TypedValue> threadLocal = TYPED_VALUE_CACHE;
    TypedValue typedValue = threadLocal.get();
    if (typedValue == null) {
      typedValue = new TypedValue();
      threadLocal.set(typedValue);
    } 
    // Passing true resolves references, so the type checked below belongs to the final value, not
    // to an intermediate reference.
    resources.getValue(resId, typedValue, true);
    int type = typedValue.type;
    // Plain color values (types 28..31) have no XML to inflate
    boolean isColorInt = true;
    if (type < 28 || type > 31)
      isColorInt = false; 
    // A plain color skips inflation and leaves colorStateList null, so it ends up at the framework
    // call at the bottom.
    if (!isColorInt) {
      resources = context.getResources();
      XmlResourceParser xmlResourceParser = resources.getXml(resId);
      try {
        colorStateList = ColorStateListInflaterCompat.createFromXml(resources, xmlResourceParser, context.getTheme());
      } catch (Exception exception) {
        // Any inflation error is logged and turned into null, so the framework path below gets a
        // chance instead of the error propagating.
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", exception);
        colorStateList = null;
      } 
    } 
    if (colorStateList != null) {
      synchronized (CACHE_LOCK) {
        WeakHashMap<Context, SparseArray<ColorStateListEntry>> weakHashMap = COLOR_STATE_CACHE;
        SparseArray<ColorStateListEntry> sparseArray = weakHashMap.get(context);
        if (sparseArray == null) {
          sparseArray = new SparseArray<>();
          weakHashMap.put(context, sparseArray);
        } 
        // The configuration captured here is what the check on a later lookup compares against; an
        // existing entry for the same id is replaced.
        sparseArray.append(resId, new ColorStateListEntry(colorStateList, context.getResources().getConfiguration()));
        return colorStateList;
      } 
    } 
    if (Build.VERSION.SDK_INT >= 23)
      return context.getColorStateList(resId); 
    return context.getResources().getColorStateList(resId);
  }
  
  public static Drawable getDrawable(Context context, int resId) {
    return ResourceManagerInternal.get().getDrawable(context, resId);
  }
  
  /**
   * Immutable pair of an inflated list and the configuration it was inflated under, the key to
   * cache validity.
   */
  public static class ColorStateListEntry {
    public final ColorStateList colorStateList;
    
    public final Configuration configuration;
    
    public ColorStateListEntry(ColorStateList colorStateList, Configuration configuration) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
    }
  }
}
