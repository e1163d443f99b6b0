package com.example.onlinestudy.util;

import com.example.onlinestudy.model.Orgnazition;

import java.util.Comparator;

/**
 * Orders organisations by their first letter, A to Z, with "#" (no letter) last; the same letter
 * keeps the order of the first codes and then of the names.
 */
public class OrgnazitionComparator implements Comparator<Orgnazition> {

    @Override
    public int compare(Orgnazition o1, Orgnazition o2) {
        String code1 = o1.getFirstCode();
        String code2 = o2.getFirstCode();
        boolean other1 = "#".equals(code1);
        boolean other2 = "#".equals(code2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byCode = code1.compareTo(code2);
        if (byCode != 0) {
            return byCode;
        }
        String name1 = o1.getOrgName() == null ? "" : o1.getOrgName();
        String name2 = o2.getOrgName() == null ? "" : o2.getOrgName();
        return name1.compareTo(name2);
    }
}
