/*
 * Checks that TransformHolder accepts a SKEW value callback when its TransformData has no skew
 * data, and that its matrix is still the identity.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import callback.ValueCallback;

import com.android.moviecat.AppTestBase;

import org.junit.Test;

import property.Property;
import transform.TransformData;

public class TransformHolderTest extends AppTestBase {

    @Test
    public void aSkewCallbackOnATransformWithoutSkewDataGivesItsMatrix() {
        TransformHolder transform = new TransformHolder(new TransformData());
        // true means the callback was accepted for SKEW.
        assertTrue(transform.setValueCallback(new ValueCallback(), Property.SKEW));
        // a zero skew turned by the default angle and back leaves the identity
        assertTrue(transform.getMatrix().isIdentity());
    }
}
