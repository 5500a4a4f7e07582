/*
 * Builds a name-keyed index of a JavaClass's methods and fields, keeping only members that a
 * caller-supplied filter accepts. Methods also pass through MemberFilter, which applies that
 * filter and then drops the public parameterless toString and hashCode and the public
 * equals(java.lang.Object). The constructor groups the surviving methods by name into lists and
 * maps fields by name, both in the order jClass yields them, and getFunctions and getVariable
 * answer from those maps. getFunctionNames and getVariableNames instead rescan jClass with the
 * same filters on every call.
 */
package app.reflect.members;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;


public class ClassMemberIndex
        implements MemberIndex {

    public final JavaClass jClass;
    /**
     * Applied to fields directly and to methods through MemberFilter; it must be assigned before
     * MemberFilter is created, because MemberFilter reads it from the enclosing instance.
     */
    public final Function1<JavaMember, Boolean> memberFilter;
    /**
     * The combined method predicate, shared by the constructor and getFunctionNames so both select
     * the same methods.
     */
    public final Function1<JavaMethod, Boolean> filteredMembers;

    // Inner class (non static)
    class MemberFilter extends Lambda<Boolean> implements Function1<JavaMethod, Boolean> {

        /**
         * Arity 1 for Lambda, matching the single JavaMethod argument of invoke.
         */
        public MemberFilter() {
            super(1);
        }

        @Override
        public Boolean invoke(JavaMethod m) {
            Intrinsics.checkParameterIsNotNull(m, "m");
            if (!memberFilter.invoke(m))
                return false;

            // toString/hashCode without parameters and equals(java.lang.Object) are left out
            boolean isExcludedObjectMethod;
            // Non-public methods are never excluded here, whatever their name. Example: a public
            // toString(), a public toString(int) and a public equals(Object) give false, true and
            // false, so only toString(int) survives.
            if (m.getVisibility().isPublicAPI()) {
                switch (m.getName().getIdentifier()) {
                    case "toString", "hashCode" ->
                        isExcludedObjectMethod = m.getValueParameters().isEmpty();
                    case "equals" -> {
                        List<?> parameters = m.getValueParameters();
                        FqName classId;
                        // equals is excluded only when it has exactly one parameter whose type is
                        // a classifier type resolving to a JavaClass named java.lang.Object;
                        // equals(String), an unresolved classifier or a null FqName all keep the
                        // method.
                        isExcludedObjectMethod = parameters.size() == 1
                                && ((JavaValueParameter) parameters.get(0)).getType() instanceof JavaClassifierType type
                                && type.getClassifier() instanceof JavaClass javaClass
                                && (classId = javaClass.getFqName()) != null
                                && classId.asString().equals("java.lang.Object");
                    }
                    default ->
                        isExcludedObjectMethod = false;
                }
            } else
                isExcludedObjectMethod = false;
            return (!isExcludedObjectMethod);
        }
    }

    public final Map<Name, List<JavaMethod>> functionsByName;
    public final Map<Name, JavaField> propertiesByName;

    public ClassMemberIndex(JavaClass jClass, Function1<? super JavaMember, Boolean> memberFilter) {
        super();
        Intrinsics.checkParameterIsNotNull(jClass, "jClass");
        Intrinsics.checkParameterIsNotNull(memberFilter, "memberFilter");
        this.jClass = jClass;
        // Only narrows the wildcard type; within this class the filter is invoked with JavaMethod
        // and JavaField values, both of which are JavaMembers.
        this.memberFilter = (Function1<JavaMember, Boolean>) memberFilter;
        // Created after memberFilter is set, since its invoke reads that field.
        this.filteredMembers = new MemberFilter();
        // filter() yields a FilteringSequence, iterated here through its own iterator
        Sequence methods = SequencesKt.filter(CollectionsKt.asSequence(jClass.getMethods()), this.filteredMembers);
        // LinkedHashMap keeps names in first-seen order, and overloads share one list in the order
        // jClass yields them.
        LinkedHashMap<Name, List<JavaMethod>> methodsByName = new LinkedHashMap<>();
        Iterator methodIterator = methods.iterator();
        while (methodIterator.hasNext()) {
            JavaMethod method = (JavaMethod) methodIterator.next();
            Name key = method.getName();
            List<JavaMethod> group = methodsByName.get(key);
            if (group == null) {
                group = new ArrayList<>();
                methodsByName.put(key, group);
            }
            group.add(method);
        }
        this.functionsByName = methodsByName;
        Sequence fields = SequencesKt.filter(CollectionsKt.asSequence(this.jClass.getFields()), this.memberFilter);
        Map<Name, JavaField> fieldsByName = new LinkedHashMap<>();
        Iterator fieldIterator = fields.iterator();
        while (fieldIterator.hasNext()) {
            JavaField field = (JavaField) fieldIterator.next();
            // A later field with a name already seen replaces the earlier entry.
            fieldsByName.put(field.getName(), field);
        }
        this.propertiesByName = fieldsByName;
    }

    @Override
    public Set<Name> getFunctionNames() {
        // Recomputed from jClass on each call rather than read from the keys of functionsByName;
        // as long as the filter gives the same answers, both hold the same names in the same
        // order.
        Sequence methods = SequencesKt.filter(CollectionsKt.asSequence(jClass.getMethods()), this.filteredMembers);
        LinkedHashSet<Name> result = new LinkedHashSet<>();
        Iterator iterator = methods.iterator();
        while (iterator.hasNext())
            result.add(((JavaMethod) iterator.next()).getName());
        return (result);
    }

    /**
     * Returns the index's own list, so callers should not modify it; an unknown name yields the
     * shared EmptyList.
     */
    @Override
    public Collection<JavaMethod> getFunctions(Name name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        final List<JavaMethod> result = functionsByName.get(name);
        if (result == null)
            return EmptyList.INSTANCE;
        else
            return result;
    }

    @Override
    public Set<Name> getVariableNames() {
        Sequence fields = SequencesKt.filter(CollectionsKt.asSequence(jClass.getFields()), this.memberFilter);
        LinkedHashSet<Name> result = new LinkedHashSet<>();
        Iterator iterator = fields.iterator();
        while (iterator.hasNext())
            result.add(((JavaField) iterator.next()).getName());
        return (result);
    }

    /**
     * Null for any name that has no field which passed memberFilter.
     */
    @Override
    public JavaField getVariable(Name name) {
        return (propertiesByName.get(name));
    }

}
