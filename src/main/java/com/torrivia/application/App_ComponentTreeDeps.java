/*
 * Lists every class Hilt must merge to build the application's component tree, grouped by role in
 * one @ComponentTreeDeps annotation on an empty class. Hilt reads the annotation at build time.
 * rootDeps names the root entry, and defineComponentDeps and aggregatedDeps are the two further
 * lists it combines with it. The class has no members, so all of its meaning is in the annotation.
 */
package com.torrivia.application;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import hilt.aggregated.a;
import hilt.aggregated.a0;
import hilt.aggregated.b0;
import hilt.aggregated.b_2;
import hilt.aggregated.c0;
import hilt.aggregated.c_2;
import hilt.aggregated.d0;
import hilt.aggregated.d_2;
import hilt.aggregated.e0;
import hilt.aggregated.e_2;
import hilt.aggregated.f0;
import hilt.aggregated.f_2;
import hilt.aggregated.g0;
import hilt.aggregated.g_2;
import hilt.aggregated.h_2;
import hilt.aggregated.i_2;
import hilt.aggregated.j;
import hilt.aggregated.k_2;
import hilt.aggregated.l_2;
import hilt.aggregated.m_2;
import hilt.aggregated.n_2;
import hilt.aggregated.o_2;
import hilt.aggregated.p_2;
import hilt.aggregated.q;
import hilt.aggregated.r;
import hilt.aggregated.s;
import hilt.aggregated.t;
import hilt.aggregated.u;
import hilt.aggregated.v;
import hilt.aggregated.w;
import hilt.aggregated.x;
import hilt.aggregated.y;
import hilt.aggregated.z;

/**
 * The defineComponentDeps entries are written fully qualified under f.a.e.a.a.a, while the
 * aggregatedDeps entries use the short names imported from hilt.aggregated. Several simple names,
 * such as j and b_2, exist in both packages, so the qualified form keeps the two lists from
 * resolving to the same class.
 */
@ComponentTreeDeps(
    rootDeps = f.a.d.e.a.a.class,
    defineComponentDeps = {
        f.a.e.a.a.a.a.class,
        f.a.e.a.a.a.b_2.class,
        f.a.e.a.a.a.c_2.class,
        f.a.e.a.a.a.d_2.class,
        f.a.e.a.a.a.e_2.class,
        f.a.e.a.a.a.f_2.class,
        f.a.e.a.a.a.g_2.class,
        f.a.e.a.a.a.h_2.class,
        f.a.e.a.a.a.i_2.class,
        f.a.e.a.a.a.j.class,
        f.a.e.a.a.a.k_2.class,
        f.a.e.a.a.a.l_2.class,
        f.a.e.a.a.a.m_2.class,
        f.a.e.a.a.a.n_2.class,
        f.a.e.a.a.a.o_2.class
    },
    aggregatedDeps = {
        c_2.class,
        d_2.class,
        e_2.class,
        f_2.class,
        g_2.class,
        h_2.class,
        i_2.class,
        j.class,
        k_2.class,
        l_2.class,
        m_2.class,
        n_2.class,
        o_2.class,
        p_2.class,
        q.class,
        r.class,
        s.class,
        t.class,
        u.class,
        v.class,
        w.class,
        x.class,
        y.class,
        z.class,
        a0.class,
        b0.class,
        c0.class,
        d0.class,
        e0.class,
        f0.class,
        g0.class,
        a.class,
        b_2.class
    }
)
public final class App_ComponentTreeDeps {
}
