/*
 * Defines lookup of a class's methods and fields by Name, and supplies EmptyMemberIndex, a
 * stateless shared instance that answers every query with nothing: empty name sets, an empty
 * method list and a null field.
 */
package app.reflect.members;


import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Set;


import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public interface MemberIndex {
    Set<Name> getFunctionNames();

    Collection<JavaMethod> getFunctions(Name name);

    Set<Name> getVariableNames();

    JavaField getVariable(Name name);

    final class EmptyMemberIndex implements MemberIndex {

        /**
         * Holds no state, so one shared instance serves every caller.
         */
        static public final EmptyMemberIndex EMPTY = new EmptyMemberIndex();

        @Override
        public Set<Name> getFunctionNames() {
            return EmptySet.INSTANCE;
        }

        /**
         * Still rejects a null name, as ClassMemberIndex.getFunctions does, although the result
         * never depends on it.
         */
        @Override
        public Collection<JavaMethod> getFunctions(Name name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            return EmptyList.INSTANCE;
        }

        @Override
        public Set<Name> getVariableNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public JavaField getVariable(Name name) {
            return null;
        }

    }

}
