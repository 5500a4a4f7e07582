/*
 * A member scope that contributes exactly one function to its containing class: a protected, open,
 * parameterless clone() returning Any. When the GivenFunctionsMemberScope base class asks for
 * declared functions, it calls computeDeclaredFunctions. Each such call builds a new descriptor
 * that is bound to the class's own this-receiver and built-ins.
 */
package app.builtins;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;


import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;


public final class CloneFunctionProvider extends GivenFunctionsMemberScope{

    public static final CloneFunctionProvider Companion=null;
    public static final Name cloneName=Name.identifier("clone");

    public CloneFunctionProvider(StorageManager storageManager,ClassDescriptor containingClass){
        super(storageManager,containingClass);
        Intrinsics.checkParameterIsNotNull(storageManager,"storageManager");
    }

    @Override
    public List<FunctionDescriptor> computeDeclaredFunctions(){
        ClassDescriptor containingDeclaration=getContainingClass();
        int flags=MemberAttributes.FLAGS;
        // The descriptor is a DECLARATION with empty annotations and NO_SOURCE, so it is not
        // linked to any source element.
        SimpleFunctionDescriptorImpl cloneMethod=SimpleFunctionDescriptorImpl.create(containingDeclaration,Annotations.Companion.getEMPTY(),cloneName,CallableMemberDescriptor.Kind.DECLARATION,SourceElement.NO_SOURCE);
        // The class's this-receiver becomes the dispatch receiver, which makes clone an instance
        // member rather than a static or extension function.
        ReceiverParameterDescriptor receiver=getContainingClass().getThisAsReceiverParameter();
        EmptyList emptyList=EmptyList.INSTANCE;
        // null means there is no extension receiver, and the three empty lists mean there are no
        // further receivers, type parameters or value parameters. The return type is Any, taken
        // from the class's own built-ins, and OPEN plus PROTECTED lets subclasses override
        // clone().
        cloneMethod.initialize(null,receiver,emptyList,emptyList,emptyList,DescriptorUtilsKt.getBuiltIns(getContainingClass()).getAnyType(),Modality.OPEN,DescriptorVisibilities.PROTECTED);
        // The result is always a single-element list holding the clone descriptor.
        return CollectionsKt.listOf(cloneMethod);
    }
}
