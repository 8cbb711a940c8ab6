// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.BaseModel): a model that writes
// itself through the ModelAdapter registered for its class.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public class BaseModel {

    private transient ModelAdapter modelAdapter;

    /**
     * Inserts this model as a new row; returns the row id.
     */
    public long insert() {
        return getModelAdapter().insert(this);
    }

    /**
     * Rewrites this model's row; false when no row has its primary key.
     */
    public boolean update() {
        return getModelAdapter().update(this);
    }

    /**
     * Deletes this model's row; false when no row had its primary key.
     */
    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }

    public ModelAdapter getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }
}
