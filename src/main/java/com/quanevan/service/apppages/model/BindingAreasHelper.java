/*
 * Groups area types that are shown together and keeps one shared BindingAreasModel per group.
 * Callers pass a single area type to getBindingAreasModel. It maps the type to its fixed group
 * array, then returns the cached model for that array, or creates and caches one on first use.
 * reset empties the cache, so later lookups build new models.
 */
package com.quanevan.service.apppages.model;

import java.util.HashMap;
import java.util.Map;

public class BindingAreasHelper {
    private static BindingAreasHelper instance;

    private eAreaType[] bindingTop = {eAreaType.top};
    private eAreaType[] bindingSchool = {eAreaType.schoolManagement, eAreaType.mySchool};
    private eAreaType[] bindingMaterial = {eAreaType.MyMaterial, eAreaType.schoolMaterial};

    /**
     * Arrays are keyed by identity, not by content. A cache hit therefore needs the exact array
     * instance returned by getBindingAreaTypes, and a new array with the same types always creates
     * a new model.
     */
    private Map<eAreaType[], BindingAreasModel> cacheBindingAreasModels = new HashMap<>();

    private BindingAreasHelper() {
    }

    /**
     * Any type outside the five listed here, including null, throws IllegalArgumentException.
     */
    public eAreaType[] getBindingAreaTypes(eAreaType areaType) {
        if (areaType == eAreaType.schoolManagement || areaType == eAreaType.mySchool) {
            return bindingSchool;
        } else if (areaType == eAreaType.MyMaterial || areaType == eAreaType.schoolMaterial) {
            return bindingMaterial;
        } else if (areaType == eAreaType.top) {
            return bindingTop;
        }
        throw new IllegalArgumentException("未知 type,注意绑定关系");
    }

    /**
     * Not synchronized: two threads that miss at the same time can each create and store a model.
     */
    public BindingAreasModel getBindingAreasModel(eAreaType[] areaTypes) {
        BindingAreasModel model = cacheBindingAreasModels.get(areaTypes);
        if (model == null) {
            model = new BindingAreasModel(areaTypes);
            cacheBindingAreasModels.put(areaTypes, model);
        }
        return model;
    }

    public BindingAreasModel getBindingAreasModel(eAreaType areaType) {
        return getBindingAreasModel(getBindingAreaTypes(areaType));
    }

    /**
     * Created lazily on the first call, with no locking.
     */
    public static BindingAreasHelper getInstance() {
        if (instance == null) {
            instance = new BindingAreasHelper();
        }
        return instance;
    }

    public void reset() {
        cacheBindingAreasModels.clear();
    }
}
