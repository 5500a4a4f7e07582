// Stand-in for Fotoapparat's flash modes (io.fotoapparat.parameter.Flash).
package io.fotoapparat.parameter;

public enum Flash {
    Off,
    Torch
}
