/*
 * A Gson type adapter factory, applied through @JsonAdapter, that wraps the adapter Gson would use
 * for the type without it and routes both directions through a JsonElement tree. Writing turns the
 * object into a tree and then adds each stored switch whose key the declared fields did not
 * already write. Reading parses the whole tree first, binds the declared fields from it, and then
 * copies every top-level boolean member into switches(), declared ones included. A type that does
 * not implement Holder passes through unchanged.
 */
package com.quanevan.service.user.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * JSON form of an institution that keeps all its switches: besides the declared fields, every
 * boolean member of the answer is kept in the holder's switches and written back beside them, so
 * the feature config (SubjectModelConfig.applyConfig) and the stored session see each switch the
 * server sends.
 */
public class InstitutionSwitches implements TypeAdapterFactory {

    /** A class whose JSON form keeps its switches. */
    public interface Holder {
        Map<String, Boolean> switches();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Skips this factory, so the declared fields are bound by the adapter that would apply
        // without it.
        final TypeAdapter<T> fields = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                JsonElement tree = fields.toJsonTree(value);
                // Only an object tree of a Holder gets extra members; a null value gives a
                // JsonNull tree, which is written as it is.
                if (value instanceof Holder && tree.isJsonObject()) {
                    JsonObject obj = tree.getAsJsonObject();
                    for (Map.Entry<String, Boolean> e : ((Holder) value).switches().entrySet()) {
                        // Declared fields win: for example, if hasFriend was written as false, a
                        // true entry under hasFriend in switches is not added again.
                        if (!obj.has(e.getKey())) {
                            obj.addProperty(e.getKey(), e.getValue());
                        }
                    }
                }
                json.write(out, tree);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Reads the whole object first, so the tree can be walked twice: once by the field
                // adapter and once for the switches.
                JsonElement tree = json.read(in);
                T value = fields.fromJsonTree(tree);
                if (value instanceof Holder && tree.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        // Only top-level true or false members count; strings such as "true",
                        // numbers and nested objects such as instExtendConfig are skipped, and put
                        // replaces any value already held under that key.
                        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                            ((Holder) value).switches().put(e.getKey(), v.getAsBoolean());
                        }
                    }
                }
                return value;
            }
        };
    }
}
