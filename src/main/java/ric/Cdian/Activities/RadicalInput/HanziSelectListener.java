/*
 * No-op default; subclasses override onSelect to act on a chosen entry.
 */
package ric.Cdian.Activities.RadicalInput;

public class HanziSelectListener {

    public void onSelect(RadicalEntry hanzi) {
    }
}
