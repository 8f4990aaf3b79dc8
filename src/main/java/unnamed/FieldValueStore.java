/*
 * In the no-argument form, keeps typed field values in five maps keyed by field descriptor, chosen
 * by the descriptor's kind as isFieldSet shows. The setters check that a field belongs to the
 * definition and validate the value before storing it. getSingleRequiredField and
 * checkRequiredFields read a DataTypeDefinition's output fields as required and its input fields
 * as optional. Other constructors reuse the same five fields for an InactiveAppView's views, for
 * providers, or for a map of dynamic entries with a computed enum map. The map methods cast the
 * fields to Map and expect a map form.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.dataaccess.InactiveAppView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores values for the fields of a {@link DataTypeDefinition}, grouped by field kind.
 */
public final class FieldValueStore {

    /**
     * In the map forms this is keyed by RangedField with Long values, while in the view form it
     * holds the ImageLoader.
     */
    public final Object longFields;


    /**
     * Keyed by LabeledRange with Double values. setDynamicField and removeDynamicField also use it
     * keyed by name, expecting ImmutableMapHolder values there.
     */
    public final Object doubleFields;


    /**
     * Keyed by StringDefParameter in isFieldSet; in the Map constructor it is a ComputedMap over
     * this store.
     */
    public final Object enumFields;

    /**
     * Name-to-value entries. The Map constructor starts this as an ordered copy of the given map.
     */
    public final Object dynamicFields;

    /**
     * Keyed by HasRouteFeature in isFieldSet, and also holds the name-keyed holders that
     * setDynamicField updates.
     */
    public final Object messageFields;

    // The InactiveAppView form's objects under the names its binder reads them by (null in the
    // other forms).
    public Object iconView;
    public Object nameView;
    public Object deleteButton;
    public Object imageLoader;
    public Object tracer;

    public final ImmutableMap getDoubleFields() {
        return ImmutableMap.copyOf((Map) doubleFields);
    }

    public final ImmutableMap getEnumFields() {
        return ImmutableMap.copyOf((Map) enumFields);
    }

    public final ImmutableMap getLongFields() {
        return ImmutableMap.copyOf((Map) longFields);
    }

    public final ImmutableMap getDynamicFields() {
        return ImmutableMap.copyOf((Map) dynamicFields);
    }

    // Spellings some callers use for the four value maps of a record builder.
    public final ImmutableMap longValues() { return getLongFields(); }
    public final ImmutableMap doubleValues() { return getDoubleFields(); }
    /**
     * stringValues returns the enum map, while stringFields and extraStringValues both return the
     * dynamic map.
     */
    public final ImmutableMap stringValues() { return getEnumFields(); }
    public final ImmutableMap stringFields() { return getDynamicFields(); }
    public final ImmutableMap extraStringValues() { return getDynamicFields(); }

    /**
     * Passes only with exactly one output field and no input fields. For example, one output and
     * two inputs fails with a message reporting 1 required and 2 optional Fields.
     */
    public static ParameterDescriptor getSingleRequiredField(DataTypeDefinition dataTypeDefinition, Class cls) {
        ParameterDescriptor field;
        long requiredCount = dataTypeDefinition.getOutputFields().size();
        long optionalCount = dataTypeDefinition.getInputFields().size();
        boolean single = false;
        if (requiredCount == 1L) {
            if (optionalCount == 0L) {
                single = true;
                optionalCount = 0L;
            }
            requiredCount = 1L;
        }
        Preconditions2.checkArgument(single, "Expected single required Field %s, but has %s required Fields and %s optional Fields", cls.getSimpleName(), requiredCount, optionalCount);
        field = (ParameterDescriptor) Preconditions2.getOnlyElement(dataTypeDefinition.getOutputFields());
        // getClass().equals demands the exact class, so a subclass of cls is rejected even though
        // cls.cast would accept it.
        Preconditions2.checkArgument(field.getClass().equals(cls), "The only required Field is not %s, but %s", cls.getSimpleName(), field.getClass().getSimpleName());
        return (ParameterDescriptor) cls.cast(field);
    }

    /**
     * Only output fields that are NamedField instances are checked. The first one with no stored
     * value in the map for its kind fails checkState with that field's name.
     */
    public final void checkRequiredFields(DataTypeDefinition dataTypeDefinition) {
        Set<ParameterDescriptor> parameters = dataTypeDefinition.getOutputFields();
        for (ParameterDescriptor field : parameters) {
            if (field instanceof NamedField) {
                Preconditions2.checkState(isFieldSet(field), "Required Field %s must be set", field.getName());
            }
        }
    }

    public final void setDoubleField(DataTypeDefinition dataTypeDefinition, LabeledRange labeledRange, double d) {
        // Field membership is checked before the value is validated, so an unknown field reports
        // "Invalid field". A repeat call for the same field replaces the earlier value.
        Preconditions2.checkArgument(dataTypeDefinition.getFields().contains(labeledRange), "Invalid field: %s", labeledRange);
        FieldValidator.validateDouble(labeledRange, d);
        ((Map) doubleFields).put(labeledRange, Double.valueOf(d));
    }

    public final void setLongField(DataTypeDefinition dataTypeDefinition, RangedField rangedField, long j) {
        Preconditions2.checkArgument(dataTypeDefinition.getFields().contains(rangedField), "Invalid field: %s", rangedField);
        FieldValidator.validateLong(rangedField, j);
        ((Map) longFields).put(rangedField, Long.valueOf(j));
    }

    /**
     * Picks the map by the field's class, testing kinds in this order. A field of none of these
     * kinds counts as unset, so a NamedField of another kind fails checkRequiredFields.
     */
    public final boolean isFieldSet(ParameterDescriptor field) {
        if (field instanceof RangedField) {
            return ((Map) longFields).containsKey(field);
        }
        if (field instanceof LabeledRange) {
            return ((Map) doubleFields).containsKey(field);
        }
        if (field instanceof StringDefParameter) {
            return ((Map) enumFields).containsKey(field);
        }
        if (field instanceof StringField) {
            return ((Map) dynamicFields).containsKey(field);
        }
        if (field instanceof HasRouteFeature) {
            return ((Map) messageFields).containsKey(field);
        }
        return false;
    }

    public final void setDynamicField(String name, Object obj) {
        // Throws NullPointerException on a null name before anything is stored. Afterwards, any
        // holder kept under that name in the double or message map is set to the new value,
        // keeping all three in step.
        name.getClass();
        ((Map) dynamicFields).put(name, obj);
        ImmutableMapHolder doubles = (ImmutableMapHolder) ((Map) doubleFields).get(name);
        if (doubles != null) {
            doubles.setValue(obj);
        }
        ImmutableMapHolder messages = (ImmutableMapHolder) ((Map) messageFields).get(name);
        if (messages != null) {
            messages.setValue(obj);
        }
    }

    /**
     * Removes the name from the three maps setDynamicField touches; each remove ignores a name it
     * does not hold.
     */
    public final void removeDynamicField(String str) {
        ((Map) dynamicFields).remove(str);
        ((Map) doubleFields).remove(str);
        ((Map) messageFields).remove(str);
    }

    /**
     * In this form, longFields and imageLoader hold the same ImageLoader, and dynamicFields and
     * tracer hold the same ClickListener2.
     */
    public FieldValueStore(InactiveAppView view, ImageLoader viewBinder, ClickListener2 tracer) {
        this.messageFields = (ImageView) view.findViewById(2131361974);
        this.doubleFields = (TextView) view.findViewById(2131361976);
        this.enumFields = (MaterialButton) view.findViewById(2131362144);
        this.longFields = viewBinder;
        this.iconView = this.messageFields;
        this.nameView = this.doubleFields;
        this.deleteButton = this.enumFields;
        this.imageLoader = viewBinder;
        this.tracer = tracer;
        this.dynamicFields = tracer;
    }

    /**
     * HashMaps do not keep insertion order, so copies made by the getters follow no particular
     * order.
     */
    public FieldValueStore() {
        this.longFields = new HashMap();
        this.doubleFields = new HashMap();
        this.enumFields = new HashMap();
        this.dynamicFields = new HashMap();
        this.messageFields = new HashMap();
    }

    public FieldValueStore(byte[] marker, byte[] marker2) {
        // Delegates to the Map form with EmptyMaps.EMPTY as the starting dynamic entries.
        this(EmptyMaps.EMPTY);
    }

    public FieldValueStore(Map map) {
        // LinkedHashMaps keep insertion order. The ComputedMap over this store is created last,
        // once the other four maps exist.
        this.dynamicFields = new LinkedHashMap(map);
        this.longFields = new LinkedHashMap();
        this.doubleFields = new LinkedHashMap();
        this.messageFields = new LinkedHashMap();
        Object obj = new ComputedMap(this, 4);
        this.enumFields = obj;
    }

    /**
     * Provider form: the context goes into enumFields and the four providers into the other
     * fields.
     */
    public FieldValueStore(Context context, Provider messageValue, Provider doubleValue, Provider longValue, Provider dynamicValue) {
        this.enumFields = context;
        this.messageFields = messageValue;
        this.doubleFields = doubleValue;
        this.longFields = longValue;
        this.dynamicFields = dynamicValue;
    }
}
