// Stand-in for the PDF library's resource merging: entries of a template's resources that the
// form's default resources lack are copied into them, one level of subdictionaries deep.
package E3;

import java.util.Map;

public class y0_2 {
    public static void E(m0_2 resources, L0_2 added, Z0_2 writer) {
        if (!(V0_2.i(added) instanceof m0_2)) {
            return;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) ((m0_2) V0_2.i(added)).Z.entrySet()) {
            H0_2 key = (H0_2) entry.getKey();
            L0_2 value = V0_2.i((L0_2) entry.getValue());
            m0_2 existing = resources.x(key);
            if (existing != null && value instanceof m0_2) {
                for (Object name : ((m0_2) value).Z.keySet()) {
                    if (existing.u((H0_2) name) == null) {
                        existing.C((H0_2) name, ((m0_2) value).u((H0_2) name));
                    }
                }
            } else if (resources.u(key) == null) {
                resources.C(key, (L0_2) entry.getValue());
            }
        }
    }
}
