/*
 * Registers custom remote models with the remote model manager by pairing the CustomRemoteModel
 * class with a provider of zzg from the container.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import com.google.mlkit.common.internal.model.zzg;

import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.model.CustomRemoteModel;

public final class ComponentDefinitionFactory implements ComponentFactory {
    public static final ComponentFactory instance = new ComponentDefinitionFactory();

    @Override
    public Object create(ComponentContainer container) {
        // A provider is passed rather than an instance, so zzg is resolved only when the provider
        // is asked; the raw cast drops its generic type.
        return new RemoteModelManager.RemoteModelManagerRegistration(CustomRemoteModel.class, (Provider) container.getProvider(zzg.class));
    }
}
