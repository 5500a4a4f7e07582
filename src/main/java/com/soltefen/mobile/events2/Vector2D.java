/*
 * Mutable pair of int coordinates; add and subtract change this instance in place rather than
 * returning a new one, so any code holding a reference to it sees the change.
 */
package com.soltefen.mobile.events2;

public class Vector2D {

    public int x;

    public int y;

    public Vector2D() {
        this(0, 0);
    }

    public Vector2D(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D other) {
        this(other.getX(), other.getY());
    }

    public int getX() {
        return x;
    }

    public void subtract(Vector2D rhs) {
        x -= rhs.x;
        y -= rhs.y;
    }

    public int getY() {
        return y;
    }

    public void add(Vector2D rhs) {
        x += rhs.x;
        y += rhs.y;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            Class<?> oClass = o.getClass();
            // Matches the exact class only, so subclasses never compare equal.
            if (Vector2D.class == oClass) {
                Vector2D rhs = (Vector2D) o;
                return (x == rhs.x) && (y == rhs.y);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: x 2 and y 3 hash to 2 * 31 + 3 = 65.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("{x=").append(x).append(", y=").append(y).append('}').toString();
    }
}
