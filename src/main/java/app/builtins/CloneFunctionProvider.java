package app.builtins;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import storage.StorageManager;

import names.SymbolName;

import descriptors.CallableMemberKind;
import descriptors.ClassDeclaration;
import descriptors.ClassType;
import descriptors.FunctionDeclaration;
import descriptors.Modality;
import descriptors.SourceElementType;
import descriptors.VisibilityType;

import meta.MemberAttributes;

import resolve.DescriptorHelpers;


import impl.SimpleFunctionDeclaration;

import scopes.GivenFunctionsScope;


/**
 * Scope that supplies a single synthesized clone function for the containing class.
 */
public final class CloneFunctionProvider extends GivenFunctionsScope{

    public static final CloneFunctionProvider Companion=null;
    public static final SymbolName cloneName=SymbolName.of("clone");

    public CloneFunctionProvider(StorageManager storageManager,ClassDeclaration containingClass){
        super(storageManager,containingClass);
        Intrinsics.checkParameterIsNotNull(storageManager,"storageManager");
    }

    @Override
    public List<FunctionDeclaration> computeFunctions(){
        ClassDeclaration containingDeclaration=this.containingClass;
        int flags=MemberAttributes.FLAGS;
        // The function is a plain declaration with no attributes and no source element, since
        // nothing declares it in code.
        SimpleFunctionDeclaration cloneMethod=SimpleFunctionDeclaration.create(containingDeclaration,MemberAttributes.Defaults.EMPTY,cloneName,CallableMemberKind.DeclarationKind.DECLARATION,SourceElementType.NONE);
        ClassType receiver=this.containingClass.getReceiver();
        EmptyList emptyList=EmptyList.INSTANCE;
        // Takes no receiver parameter and no type or value parameters; it returns the class's root
        // type and is open so subclasses may override it.
        cloneMethod.initialize(null,receiver,emptyList,emptyList,DescriptorHelpers.typesOf(this.containingClass).rootType(),Modality.OPEN,VisibilityType.STANDARD);
        // Always returns a one-element list holding the clone function.
        return CollectionsKt.listOf(cloneMethod);
    }
}
