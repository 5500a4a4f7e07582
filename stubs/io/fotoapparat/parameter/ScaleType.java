// Stand-in for Fotoapparat's preview scale type (io.fotoapparat.parameter.ScaleType).
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop
}
