/*
 * Builds two shapes as flat interleaved x, y vertex arrays passed to PolygonFactory.create with
 * null and two zeros as the remaining arguments.
 */
package app.util;

public abstract class PolygonShapes {
    public static f7.j_2 createPolygon(int numVertices) {
        int vertexCount;
        // Only parity matters: any odd count gives 8 vertices and any even count 10, so
        // numVertices 3 yields 8 points in a 16-float array.
        if ((numVertices & 1) != 0) {
            vertexCount = 8;
        } else {
            vertexCount = 10;
        }
        float fullAngle = f7.k_2.b;
        float count = vertexCount;
        float radius = 1.0F / (float) Math.cos(fullAngle / count);
        f7.a_2 rounding = new f7.a_2(1.0F, 2);
        float[] vertices = new float[vertexCount * 2];
        int index = 0;
        for (int vertex = 0; vertex < vertexCount; vertex++) {
            long point = Points.add(f7.k_2.c(radius, f7.k_2.b / count * 2 * vertex), y0.h_2.a(0.0F, 0.0F));
            int next = index + 1;
            vertices[index] = Points.x(point);
            index += 2;
            vertices[next] = Points.y(point);
        }
        return PolygonFactory.create(vertices, rounding, null, 0.0F, 0.0F);
    }

    public static f7.j_2 createStarPolygon(int numVerticesPerRadius, f7.a_2 rounding) {
        rounding.getClass();
        float[] vertices = new float[numVerticesPerRadius * 4];
        int index = 0;
        // Each step writes four floats: an outer point at radius 1 and angle 2 * step * vertex,
        // then an inner point at radius 0.8 halfway to the next outer angle; 5 steps give 10
        // points in 20 floats.
        for (int vertex = 0; vertex < numVerticesPerRadius; vertex++) {
            float step = f7.k_2.b / numVerticesPerRadius;
            long outer = f7.k_2.c(1.0F, 2 * step * vertex);
            vertices[index] = Points.x(outer) + 0.0F;
            vertices[index + 1] = Points.y(outer) + 0.0F;
            long inner = f7.k_2.c(0.8F, step * (vertex * 2 + 1));
            int last = index + 3;
            vertices[index + 2] = Points.x(inner) + 0.0F;
            index += 4;
            vertices[last] = Points.y(inner) + 0.0F;
        }
        return PolygonFactory.create(vertices, rounding, null, 0.0F, 0.0F);
    }
}
