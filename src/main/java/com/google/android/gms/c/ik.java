/*
 * Runs one fixed, straight-line pass of bitwise AND, OR, XOR and NOT steps over the integral
 * fields of a shared ig object, which holds all the working values. The ik class keeps only a
 * reference to that object. Its single method a reads and overwrites those fields in place, so the
 * result of a call is the changed state itself. Some fields are updated with XOR and keep their
 * earlier value folded in, while others are reused as scratch for intermediate terms. Each step
 * reads values that earlier steps left behind, so the order of statements is part of the
 * computation, and the state after one call is the input of the next.
 */
package com.google.android.gms.c;

/**
 * Instances carry no data beyond the ig reference, so two ik objects built on the same ig share
 * every value, and calling a on either one changes what the other sees.
 */
final class ik
implements ih {
    /**
     * Package-private and not final, so code in the same package can replace the state object
     * between calls; whichever object this holds when a runs is the one mutated.
     */
    ig a;

    /**
     * Stores the given reference as is with no check, so a null state is noticed only when a runs
     * and its first field access throws NullPointerException.
     */
    ik(ig state) {
        this.a = state;
    }

    // One bitsliced round of boolean mixing over the shared state; the arguments are not used.
    @Override
    public void a(byte[] input, byte[] output) {
        // The steps up to the update of U read the old values of aN, aR, br, C, bt and cv before
        // any of them is reused as scratch below. Per bit, aN becomes C where br is set and C ^
        // (aN ^ aR) elsewhere; for example aN=1, aR=0, br=0, C=0 gives 1.
        this.a.aN ^= this.a.aR;
        this.a.aN = this.a.aN & ~this.a.br;
        this.a.aN = this.a.C ^ this.a.aN;
        // ao absorbs the new aN, is turned into bt & ~ao and XORed with cv, and the result is
        // folded into U with XOR, so U keeps its earlier bits; ao itself is overwritten as scratch
        // on the very next step.
        this.a.ao ^= this.a.aN;
        this.a.ao = this.a.bt & ~this.a.ao;
        this.a.ao = this.a.cv ^ this.a.ao;
        this.a.U ^= this.a.ao;
        // From here cv, bt, aN and C are overwritten with AND combinations of U, M and ci. This is
        // correct only because their previous values were already read above; moving any of these
        // writes earlier would feed the wrong operand into U.
        this.a.ao = this.a.U & ~this.a.ci;
        this.a.cv = this.a.M & this.a.ao;
        this.a.bt = this.a.M & ~this.a.U;
        this.a.aN = this.a.M & this.a.U;
        this.a.C = this.a.U & this.a.ci;
        this.a.aR = this.a.ci & ~this.a.C;
        // bB and aN take C = U & ci by XOR, so aN now holds (M & U) ^ (U & ci); H must read that
        // value before the following step ORs ay into aN, or H would change.
        this.a.bB ^= this.a.C;
        this.a.aN ^= this.a.C;
        this.a.H = this.a.ay & this.a.aN;
        this.a.aN |= this.a.ay;
        this.a.cD = this.a.M & this.a.C;
        this.a.cD = this.a.U ^ this.a.cD;
        this.a.cD = this.a.cD | this.a.ay;
        // cr is XOR-updated with C and, together with the updated bB, yields aw = bB ^ (ay & cr)
        // and aH = bB ^ (cr | ay); for a single bit with bB=0, cr=1, ay=0 these give aw=0 and
        // aH=1.
        this.a.cr ^= this.a.C;
        this.a.aw = this.a.ay & this.a.cr;
        this.a.aw = this.a.bB ^ this.a.aw;
        this.a.aH = this.a.cr | this.a.ay;
        this.a.aH = this.a.bB ^ this.a.aH;
        // ag folds in U and then reduces to (cr ^ (ay & (ag ^ U))) & ~E, so every bit where E is
        // set ends up cleared.
        this.a.ag ^= this.a.U;
        this.a.ag = this.a.ay & this.a.ag;
        this.a.ag = this.a.cr ^ this.a.ag;
        this.a.ag = this.a.ag & ~this.a.E;
        // cr is reused as scratch for U | ci only after its three reads above; bB and cF then
        // build on it, and bp is still read at its old value to form aQ before bp itself is
        // reassigned further down.
        this.a.cr = this.a.U | this.a.ci;
        this.a.bB = this.a.M & ~this.a.cr;
        this.a.bB = this.a.ci ^ this.a.bB;
        this.a.bB = this.a.ay & this.a.bB;
        this.a.cF = this.a.M & this.a.cr;
        this.a.cF = this.a.aR ^ this.a.cF;
        this.a.aQ = this.a.ay | this.a.cF;
        this.a.aQ = this.a.bp ^ this.a.aQ;
        this.a.bB = this.a.cF ^ this.a.bB;
        this.a.bB = this.a.bB & ~this.a.E;
        this.a.cF = this.a.M & this.a.cr;
        // Clearing ci from U | ci leaves U & ~ci in cr, the same bits ao was given right after the
        // update of U; the following steps combine that with M and ay.
        this.a.cr = this.a.cr & ~this.a.ci;
        this.a.cF = this.a.cr ^ this.a.cF;
        this.a.cF = this.a.ay | this.a.cF;
        this.a.bp = this.a.M & ~this.a.cr;
        this.a.bp = this.a.ao ^ this.a.bp;
        this.a.bp = this.a.bp & ~this.a.ay;
        // aV = ci & ~U and g is XOR-updated with it. g, masked by ~ay, then feeds both av and the
        // new aQ, and av must be formed first because it reads the aQ value that the next steps
        // replace.
        this.a.aV = this.a.ci & ~this.a.U;
        this.a.g = this.a.aV ^ this.a.g;
        this.a.av = this.a.g & ~this.a.ay;
        this.a.av = this.a.bt ^ this.a.av;
        this.a.av = this.a.E | this.a.av;
        this.a.av = this.a.aQ ^ this.a.av;
        this.a.aQ = this.a.g & ~this.a.ay;
        this.a.aQ = this.a.U ^ this.a.aQ;
        this.a.aQ = this.a.E | this.a.aQ;
        this.a.bt = this.a.M & this.a.aV;
        this.a.bt = this.a.cr ^ this.a.bt;
        this.a.bp = this.a.bt ^ this.a.bp;
        this.a.bp = this.a.E | this.a.bp;
        // cr now holds U ^ ci. That value is still in cr much later when M & cr is formed before
        // the update of j, after ci itself has changed, so that later step works on the earlier
        // ci.
        this.a.cr = this.a.U ^ this.a.ci;
        this.a.cv = this.a.cr ^ this.a.cv;
        this.a.cD = this.a.cv ^ this.a.cD;
        this.a.ag = this.a.cD ^ this.a.ag;
        this.a.cD = this.a.M & ~this.a.cr;
        this.a.cD = this.a.aR ^ this.a.cD;
        this.a.cF = this.a.cD ^ this.a.cF;
        this.a.bp = this.a.cF ^ this.a.bp;
        // cF is built from ao, M, cr, g and aw, masked by ~E, and finally stored as ac & ~cF, so
        // cF keeps bits only where ac is set and the inner expression is clear.
        this.a.cF = this.a.M & ~this.a.cr;
        this.a.cF = this.a.ao ^ this.a.cF;
        this.a.cF = this.a.ay & this.a.cF;
        this.a.cF = this.a.g ^ this.a.cF;
        this.a.cF = this.a.cF & ~this.a.E;
        this.a.cF = this.a.aw ^ this.a.cF;
        this.a.cF = this.a.ac & ~this.a.cF;
        // aw combines ao, M, cr, ay, C, E, aH, ac and bp into one term that bz takes by XOR, so
        // the value bz had when the call began stays folded in.
        this.a.aw = this.a.M & this.a.cr;
        this.a.aw = this.a.ao ^ this.a.aw;
        this.a.aw = this.a.aw & ~this.a.ay;
        this.a.aw = this.a.C ^ this.a.aw;
        this.a.aw = this.a.aw & ~this.a.E;
        this.a.aw = this.a.aH ^ this.a.aw;
        this.a.aw = this.a.aw & this.a.ac;
        this.a.aw = this.a.bp ^ this.a.aw;
        this.a.bz ^= this.a.aw;
        // bN, aa, X and ai each mix their old value with the updated bz before being reassigned; X
        // then absorbs cf, ai and M, and most of the following combinations are built on it.
        this.a.bN = this.a.bN & this.a.bz;
        this.a.bN = this.a.aa ^ this.a.bN;
        this.a.aa = this.a.bz & this.a.bw;
        this.a.aa = this.a.aM ^ this.a.aa;
        this.a.X = this.a.bz & this.a.X;
        this.a.X = this.a.i ^ this.a.X;
        this.a.X = this.a.cf & this.a.X;
        this.a.ai = this.a.bz | this.a.ai;
        this.a.ai = this.a.bw ^ this.a.ai;
        this.a.X = this.a.ai ^ this.a.X;
        this.a.X ^= this.a.M;
        // Several masks of X against am are taken in a row: both, am without X, X without am, o &
        // X, their XOR and their OR, with bw and aH both coming out as am & ~X. Each lands in a
        // field whose earlier value was already read, and none is used again until bC is known.
        this.a.ai = this.a.X & this.a.am;
        this.a.bw = this.a.am & ~this.a.ai;
        this.a.i = this.a.X & ~this.a.am;
        this.a.aM = this.a.o & this.a.X;
        this.a.aw = this.a.X ^ this.a.am;
        this.a.bp = this.a.am | this.a.X;
        this.a.aH = this.a.am & ~this.a.X;
        // by picks up d and bN under the cf mask and is XORed into y. Then (y | aI) ^ aI keeps
        // exactly the y bits where aI is clear, so y=1, aI=0, S=0 gives by=1, while aI=1 gives 0.
        this.a.by = this.a.bz & ~this.a.by;
        this.a.by = this.a.d ^ this.a.by;
        this.a.by = this.a.cf & ~this.a.by;
        this.a.by = this.a.bN ^ this.a.by;
        this.a.y ^= this.a.by;
        this.a.by = this.a.y | this.a.aI;
        this.a.by = this.a.aI ^ this.a.by;
        this.a.by = this.a.by & ~this.a.S;
        // bN, like the other plain complements written in this method (aa, aK, cm, as, aJ, bh, i,
        // bD, bc, bd, aD, S and U), is not read again later in this method, so its inverted value
        // is left in the shared state.
        this.a.bN = ~this.a.y;
        this.a.d = this.a.aI & ~this.a.y;
        this.a.d = this.a.S | this.a.d;
        this.a.ao = this.a.aI ^ this.a.y;
        this.a.g = this.a.ao & this.a.S;
        this.a.cD = this.a.y | this.a.aI;
        // bU and an are read at their old values together with cm and r, which are reassigned only
        // much later, so the value folded into aP depends on what those fields held when the call
        // began; aP & ~bs is then stored in both bU and an.
        this.a.bU = this.a.bU & this.a.bz;
        this.a.bU = this.a.cm ^ this.a.bU;
        this.a.bU = this.a.cf & ~this.a.bU;
        this.a.an = this.a.bz & ~this.a.an;
        this.a.an = this.a.r ^ this.a.an;
        this.a.bU = this.a.an ^ this.a.bU;
        this.a.aP ^= this.a.bU;
        this.a.bU = this.a.aP & ~this.a.bs;
        this.a.an = this.a.aP & ~this.a.bs;
        // bQ is formed with the aa computed from bz & bw above, not with the complement stored a
        // few steps later; after Q takes bQ by XOR, bQ is reused for bu & ~Q.
        this.a.bQ = this.a.bQ & this.a.bz;
        this.a.bQ = this.a.cj ^ this.a.bQ;
        this.a.bQ = this.a.cf & ~this.a.bQ;
        this.a.bQ = this.a.aa ^ this.a.bQ;
        this.a.Q ^= this.a.bQ;
        this.a.bQ = this.a.bu & ~this.a.Q;
        this.a.aa = ~this.a.Q;
        // cj, bB and cF chain into the value XORed into br. br was read at its old value in the
        // very first step, and every later use, beginning with cB, sees the updated br.
        this.a.cj = this.a.M & ~this.a.cr;
        this.a.cj = this.a.ci ^ this.a.cj;
        this.a.cj = this.a.cj | this.a.ay;
        this.a.cj = this.a.bt ^ this.a.cj;
        this.a.bB = this.a.cj ^ this.a.bB;
        this.a.cF = this.a.bB ^ this.a.cF;
        this.a.br ^= this.a.cF;
        // Each of cB, cx, aS, bM, aO and W reads its own old value together with br before being
        // reassigned, and cx and bI are read by cB and aS before their own rewrites, which fixes
        // the order of this group.
        this.a.cB = this.a.cB & ~this.a.br;
        this.a.cB = this.a.cx ^ this.a.cB;
        this.a.cx = this.a.br | this.a.aK;
        this.a.cx = this.a.bv ^ this.a.cx;
        this.a.cx = this.a.aT & ~this.a.cx;
        this.a.cx = this.a.a ^ this.a.cx;
        this.a.cx = this.a.cx | this.a.aF;
        this.a.aS = this.a.aS & ~this.a.br;
        this.a.aS = this.a.bI ^ this.a.aS;
        this.a.aS = this.a.aT & ~this.a.aS;
        this.a.bM = this.a.br & ~this.a.bM;
        this.a.bM = this.a.ch ^ this.a.bM;
        this.a.bI = this.a.aK & ~this.a.br;
        this.a.bI = this.a.ch ^ this.a.bI;
        this.a.aO = this.a.br | this.a.aO;
        this.a.aO = this.a.cy ^ this.a.aO;
        this.a.aO = this.a.aT & ~this.a.aO;
        this.a.aO = this.a.bM ^ this.a.aO;
        // W ends up as aO ^ (aF | (bI ^ (aT & (R ^ (br | W))))) and is folded into bC, which
        // drives the next block together with the X and am masks.
        this.a.W = this.a.br | this.a.W;
        this.a.W = this.a.R ^ this.a.W;
        this.a.W = this.a.W & this.a.aT;
        this.a.W = this.a.bI ^ this.a.W;
        this.a.W = this.a.W | this.a.aF;
        this.a.W = this.a.aO ^ this.a.W;
        this.a.bC ^= this.a.W;
        // bC & ~X XORed with X equals X | bC, so aO holds their OR; with X=0 and bC=1 it is 1. W
        // becomes that OR XOR (o & (aH ^ (bC & ~X))).
        this.a.W = this.a.bC & ~this.a.X;
        this.a.W = this.a.aH ^ this.a.W;
        this.a.W = this.a.o & this.a.W;
        this.a.aO = this.a.bC & ~this.a.X;
        this.a.aO = this.a.X ^ this.a.aO;
        this.a.W = this.a.aO ^ this.a.W;
        // Most results of this block (W, aM, bM, R, aO, bI, cy, ch, bv, cF, bB, bw, bp, ai and aw)
        // are not consumed until w is updated far below, where each is combined with w and E and
        // ends up XORed into ad, D, bi or Z.
        this.a.bI = this.a.bC & this.a.ai;
        this.a.bI = this.a.aw ^ this.a.bI;
        this.a.aM = this.a.bI ^ this.a.aM;
        this.a.R = this.a.bC & ~this.a.ai;
        this.a.bM = this.a.R & ~this.a.o;
        this.a.bM = this.a.bI ^ this.a.bM;
        this.a.R = this.a.o | this.a.R;
        this.a.R = this.a.aO ^ this.a.R;
        this.a.aO = this.a.bC & ~this.a.bp;
        this.a.aO = this.a.bp ^ this.a.aO;
        this.a.aO = this.a.aO | this.a.o;
        this.a.bI = this.a.bC & this.a.bp;
        this.a.bI = this.a.i ^ this.a.bI;
        this.a.cy = this.a.bC & this.a.X;
        this.a.cy = this.a.aw ^ this.a.cy;
        this.a.aw = this.a.bC & ~this.a.am;
        this.a.aw = this.a.am ^ this.a.aw;
        this.a.ch = this.a.bC & ~this.a.am;
        this.a.ch = this.a.ch & ~this.a.o;
        this.a.ch = this.a.aw ^ this.a.ch;
        this.a.aw = this.a.bC & this.a.ai;
        this.a.a = this.a.bC & this.a.aH;
        this.a.a = this.a.am ^ this.a.a;
        this.a.bv = this.a.bC & ~this.a.ai;
        this.a.bv = this.a.aH ^ this.a.bv;
        this.a.cF = this.a.bC & this.a.i;
        this.a.bB = this.a.bC & this.a.am;
        this.a.bB = this.a.i ^ this.a.bB;
        this.a.bB = this.a.bB & ~this.a.o;
        this.a.bB = this.a.cy ^ this.a.bB;
        this.a.cy = this.a.X ^ this.a.bC;
        this.a.cy = this.a.cy ^ this.a.o;
        this.a.bw ^= this.a.bC;
        this.a.bw = this.a.o & ~this.a.bw;
        this.a.bw = this.a.aw ^ this.a.bw;
        this.a.bp = this.a.bC & ~this.a.bp;
        this.a.bp = this.a.o | this.a.bp;
        this.a.bp = this.a.a ^ this.a.bp;
        this.a.ai = this.a.bC & this.a.ai;
        this.a.ai = this.a.am ^ this.a.ai;
        this.a.ai = this.a.o & this.a.ai;
        this.a.ai = this.a.aw ^ this.a.ai;
        this.a.aK ^= this.a.br;
        this.a.aS = this.a.aK ^ this.a.aS;
        this.a.aK = this.a.br | this.a.cz;
        this.a.aK = this.a.s ^ this.a.aK;
        this.a.bL = this.a.aK ^ this.a.bL;
        this.a.bL = this.a.bL & ~this.a.aF;
        this.a.aK = this.a.cA & ~this.a.br;
        this.a.aK = this.a.cC ^ this.a.aK;
        this.a.ci = this.a.aK ^ this.a.ci;
        this.a.aK = ~this.a.ci;
        this.a.s = this.a.aJ & this.a.br;
        this.a.s = this.a.af ^ this.a.s;
        this.a.I = this.a.s ^ this.a.I;
        this.a.s = this.a.I & ~this.a.bu;
        this.a.a = this.a.bu & ~this.a.I;
        this.a.i = this.a.I & this.a.bu;
        this.a.cj = this.a.bu & ~this.a.i;
        this.a.bt = this.a.I ^ this.a.bu;
        this.a.r = this.a.bt & this.a.Q;
        this.a.cm = ~this.a.I;
        this.a.aR = this.a.I | this.a.bu;
        this.a.cv = this.a.aR & ~this.a.bu;
        // cb, cA, ck and t mix their own old value with br, then with aT and aF. cA's old value
        // was read for aK first, and the results reach be, u and bF by XOR.
        this.a.cb = this.a.br | this.a.cb;
        this.a.cb = this.a.bk ^ this.a.cb;
        this.a.cb = this.a.cb & this.a.aT;
        this.a.cA = this.a.br & ~this.a.cA;
        this.a.cA = this.a.cC ^ this.a.cA;
        this.a.be ^= this.a.cA;
        this.a.cA = this.a.be & this.a.bs;
        this.a.cC = this.a.be & ~this.a.aP;
        this.a.ck = this.a.br | this.a.ck;
        this.a.ck = this.a.cg ^ this.a.ck;
        this.a.bO = this.a.ck ^ this.a.bO;
        this.a.bL = this.a.bO ^ this.a.bL;
        this.a.u = this.a.bL ^ this.a.u;
        this.a.t = this.a.t & this.a.br;
        this.a.t = this.a.cz ^ this.a.t;
        this.a.t = this.a.aT & ~this.a.t;
        this.a.t = this.a.cB ^ this.a.t;
        this.a.t = this.a.t & ~this.a.aF;
        this.a.t = this.a.aS ^ this.a.t;
        this.a.bF = this.a.t ^ this.a.bF;
        // t is reused as bF & y, and that scratch value is still in t when aX is formed from the c
        // and y masks far below.
        this.a.t = this.a.bF & this.a.y;
        this.a.cg = this.a.cg & ~this.a.br;
        this.a.cg = this.a.as ^ this.a.cg;
        this.a.cb = this.a.cg ^ this.a.cb;
        this.a.cx = this.a.cb ^ this.a.cx;
        // cx absorbs U at the value it got from the first update, since U is not reassigned until
        // the M & ~U step below; cb, cg and as are then the OR, AND and complement of cx with S.
        this.a.cx ^= this.a.U;
        this.a.cb = this.a.cx | this.a.S;
        this.a.cg = this.a.cx & this.a.S;
        this.a.as = ~this.a.cx;
        this.a.aJ = this.a.br | this.a.aJ;
        this.a.aJ = this.a.af ^ this.a.aJ;
        this.a.bT = this.a.aJ ^ this.a.bT;
        this.a.aJ = ~this.a.bT;
        this.a.cr = this.a.M & this.a.cr;
        this.a.cr = this.a.aV ^ this.a.cr;
        this.a.cr = this.a.ay & this.a.cr;
        // U is overwritten with C ^ (M & ~U), using C = U & ci from the start, and H then absorbs
        // it; after this the earlier U is gone, which is why cx had to take U above.
        this.a.U = this.a.M & ~this.a.U;
        this.a.U = this.a.C ^ this.a.U;
        this.a.cr = this.a.U ^ this.a.cr;
        this.a.cr = this.a.E | this.a.cr;
        this.a.H = this.a.U ^ this.a.H;
        this.a.cr = this.a.H ^ this.a.cr;
        this.a.cr = this.a.ac & ~this.a.cr;
        this.a.cr = this.a.ag ^ this.a.cr;
        // j is XOR-updated with the long cr chain, and j together with aL, bl and bi then drives
        // the rebuild of ag, C, bD, bo, M, ay, bX and bf.
        this.a.j = this.a.cr ^ this.a.j;
        this.a.cr = this.a.j | this.a.aL;
        this.a.ag = this.a.bl | this.a.cr;
        this.a.ag = this.a.j ^ this.a.ag;
        this.a.H = this.a.cr & this.a.bi;
        this.a.cr = this.a.bi & ~this.a.cr;
        this.a.cr = this.a.ag ^ this.a.cr;
        this.a.ag = this.a.aL & ~this.a.j;
        this.a.C = this.a.aL & ~this.a.ag;
        this.a.bD = this.a.ag ^ this.a.bD;
        this.a.bD = this.a.bD & ~this.a.bi;
        this.a.bD = this.a.cc ^ this.a.bD;
        this.a.bo = this.a.ag ^ this.a.bo;
        // This is the first time M is overwritten in the call, so every earlier use of M saw its
        // incoming value. M now holds j & ~aL, and C is later reset to aL | M, which equals aL |
        // j.
        this.a.M = this.a.j & ~this.a.aL;
        this.a.ay = this.a.bi & ~this.a.M;
        this.a.ay = this.a.bo ^ this.a.ay;
        this.a.J = this.a.ay ^ this.a.J;
        this.a.bX = this.a.M ^ this.a.bX;
        this.a.bX = this.a.bi & ~this.a.bX;
        this.a.bX = this.a.C ^ this.a.bX;
        this.a.bX = this.a.bE & ~this.a.bX;
        this.a.C = this.a.aL | this.a.M;
        this.a.ay = this.a.j ^ this.a.aL;
        // ay ^ (ay & ~bl) keeps the ay bits where bl is set, so bo starts from ay & bl; with ay=1
        // and bl=0 that is 0, and with bl=1 it is 1.
        this.a.bo = this.a.ay & ~this.a.bl;
        this.a.bo = this.a.ay ^ this.a.bo;
        this.a.bo = this.a.bo & this.a.bi;
        this.a.bo = this.a.cc ^ this.a.bo;
        this.a.bo = this.a.bE & ~this.a.bo;
        this.a.bo = this.a.cr ^ this.a.bo;
        this.a.bo = this.a.al | this.a.bo;
        this.a.bf = this.a.ay ^ this.a.bf;
        // cr and cc both come out as bf & bi, and bf is then rewritten from ag and the bits of bi
        // not in the old bf.
        this.a.cr = this.a.bf & ~this.a.bi;
        this.a.cr = this.a.bf ^ this.a.cr;
        this.a.cc = this.a.bf & this.a.bi;
        this.a.bf = this.a.bi & ~this.a.bf;
        this.a.bf = this.a.ag ^ this.a.bf;
        this.a.ag = this.a.bl | this.a.ay;
        this.a.ag = this.a.M ^ this.a.ag;
        this.a.ag = this.a.bi & ~this.a.ag;
        // M, H, bX and bo collapse into one value that A takes by XOR; the next block masks A
        // against I, bu, Q, aR and bF.
        this.a.M = this.a.ay ^ this.a.bl;
        this.a.H = this.a.M ^ this.a.H;
        this.a.bX = this.a.H ^ this.a.bX;
        this.a.bo = this.a.bX ^ this.a.bo;
        this.a.A ^= this.a.bo;
        // Most terms here are A masked by a field or its complement, then ORed with or cleared by
        // Q. Q is read throughout and replaced only near the end with M ^ (aS & ~Q), so every
        // earlier step uses the Q left by its XOR update above.
        this.a.bo = this.a.bF & ~this.a.A;
        this.a.H = this.a.A & this.a.aR;
        this.a.M = this.a.A & this.a.s;
        this.a.M = this.a.cv ^ this.a.M;
        this.a.aV = this.a.A & this.a.I;
        this.a.aV = this.a.bt ^ this.a.aV;
        this.a.aV = this.a.aV & this.a.Q;
        this.a.af = this.a.A ^ this.a.bF;
        this.a.aS = this.a.A & this.a.bu;
        this.a.aS = this.a.I ^ this.a.aS;
        this.a.cB = this.a.aS & ~this.a.Q;
        this.a.cz = this.a.A & ~this.a.I;
        this.a.cz = this.a.s ^ this.a.cz;
        this.a.cz = this.a.cz & ~this.a.Q;
        this.a.cv = this.a.A & ~this.a.cv;
        this.a.cv = this.a.a ^ this.a.cv;
        this.a.cv = this.a.cv & ~this.a.Q;
        this.a.s = this.a.A & ~this.a.i;
        this.a.s = this.a.aR ^ this.a.s;
        this.a.bL = this.a.A & this.a.bu;
        this.a.cB = this.a.bL ^ this.a.cB;
        this.a.bL = this.a.A & ~this.a.cj;
        this.a.bL = this.a.bt ^ this.a.bL;
        this.a.bO = this.a.Q | this.a.bL;
        this.a.ck = this.a.A & ~this.a.I;
        this.a.ck = this.a.bu ^ this.a.ck;
        this.a.bk = this.a.Q | this.a.ck;
        this.a.ck = this.a.Q | this.a.ck;
        this.a.a = this.a.A & this.a.a;
        this.a.a = this.a.Q | this.a.a;
        // ct, at, ba, bx, aX, bJ, bR and bY record how A and bF overlap, with bb picking parts of
        // them; bR and bY are both bb & bJ at this point and are rewritten separately later.
        this.a.ct = this.a.A & this.a.bF;
        this.a.at = this.a.bF & ~this.a.ct;
        this.a.ba = this.a.bb & this.a.ct;
        this.a.bx = this.a.A | this.a.bF;
        this.a.aX = this.a.bx & ~this.a.bF;
        this.a.bJ = this.a.A & ~this.a.bF;
        this.a.bR = this.a.bb & this.a.bJ;
        this.a.bY = this.a.bb & this.a.bJ;
        this.a.ca = this.a.A & ~this.a.cj;
        this.a.ca = this.a.aR ^ this.a.ca;
        this.a.a = this.a.ca ^ this.a.a;
        this.a.bO = this.a.ca ^ this.a.bO;
        this.a.ca = this.a.A & ~this.a.aR;
        this.a.ca = this.a.aR ^ this.a.ca;
        this.a.ca = this.a.Q | this.a.ca;
        this.a.ca = this.a.H ^ this.a.ca;
        this.a.H = this.a.A & ~this.a.cj;
        this.a.au = this.a.Q | this.a.H;
        this.a.au = this.a.bL ^ this.a.au;
        this.a.bk = this.a.H ^ this.a.bk;
        this.a.H = this.a.A & ~this.a.bt;
        this.a.bL = this.a.H & ~this.a.Q;
        this.a.bL = this.a.s ^ this.a.bL;
        this.a.r = this.a.H ^ this.a.r;
        this.a.H = this.a.A & ~this.a.bu;
        this.a.H = this.a.bu ^ this.a.H;
        this.a.H = this.a.H & ~this.a.Q;
        this.a.H = this.a.aS ^ this.a.H;
        this.a.aS = this.a.A & ~this.a.I;
        this.a.aS = this.a.bt ^ this.a.aS;
        this.a.ck = this.a.aS ^ this.a.ck;
        this.a.Q = this.a.aS & ~this.a.Q;
        this.a.Q = this.a.M ^ this.a.Q;
        this.a.cv = this.a.aS ^ this.a.cv;
        this.a.aR = this.a.A & this.a.aR;
        this.a.aR = this.a.i ^ this.a.aR;
        this.a.bQ = this.a.aR ^ this.a.bQ;
        // aR is reused as j & ~bl; it feeds i here and C a few steps on, and K starts from bi &
        // ((j & aL) ^ K).
        this.a.aR = this.a.j & ~this.a.bl;
        this.a.i = this.a.aR & this.a.bi;
        this.a.i = this.a.bE & this.a.i;
        this.a.i = this.a.cr ^ this.a.i;
        this.a.i = this.a.al | this.a.i;
        this.a.cr = this.a.j & this.a.aL;
        this.a.K = this.a.cr ^ this.a.K;
        this.a.K = this.a.K & this.a.bi;
        this.a.cr = this.a.j & ~this.a.bl;
        this.a.cr = this.a.ay ^ this.a.cr;
        this.a.ag = this.a.cr ^ this.a.ag;
        this.a.ag = this.a.bE & ~this.a.ag;
        this.a.ag = this.a.bf ^ this.a.ag;
        this.a.ag = this.a.al & this.a.ag;
        this.a.ag = this.a.bX ^ this.a.ag;
        // E is XOR-updated with the ag chain. The masks of S and E that follow (XOR, AND, each
        // without the other, OR) and their mixes with cx wait until ac is known and are combined
        // with it much further down.
        this.a.E = this.a.ag ^ this.a.E;
        this.a.ag = this.a.S ^ this.a.E;
        this.a.bX = this.a.S & this.a.E;
        this.a.bf = this.a.S & ~this.a.E;
        this.a.cr = this.a.E | this.a.bf;
        this.a.cr = this.a.cr & ~this.a.cx;
        this.a.ay = this.a.E & ~this.a.S;
        this.a.aS = this.a.E & ~this.a.ay;
        this.a.M = this.a.aS & ~this.a.cx;
        this.a.bt = this.a.cx | this.a.aS;
        this.a.s = this.a.S | this.a.E;
        this.a.bh = ~this.a.E;
        // ar, C and i fold into O by XOR; K is then built from ar, cc, bE, al and J and folded
        // into m, and the masks of m and u that follow are inputs to the bK block at the end.
        this.a.ar = this.a.bl | this.a.j;
        this.a.ar = this.a.C ^ this.a.ar;
        this.a.C = this.a.bi | this.a.ar;
        this.a.C = this.a.aR ^ this.a.C;
        this.a.C = this.a.bE & this.a.C;
        this.a.C = this.a.bD ^ this.a.C;
        this.a.i = this.a.C ^ this.a.i;
        this.a.O ^= this.a.i;
        this.a.i = ~this.a.O;
        this.a.K = this.a.ar ^ this.a.K;
        this.a.K = this.a.bE & this.a.K;
        this.a.cc = this.a.ar ^ this.a.cc;
        this.a.K = this.a.cc ^ this.a.K;
        this.a.K = this.a.K & ~this.a.al;
        this.a.K = this.a.J ^ this.a.K;
        this.a.m ^= this.a.K;
        this.a.K = this.a.u & ~this.a.m;
        this.a.J = this.a.K & ~this.a.bs;
        this.a.cc = this.a.m ^ this.a.u;
        this.a.ar = this.a.m & ~this.a.u;
        this.a.C = this.a.ar | this.a.u;
        this.a.bD = ~this.a.m;
        this.a.aR = this.a.u & this.a.m;
        // aN is updated with the rewritten U, and aQ with ac and av, before aj takes aQ by XOR; aj
        // is then masked against aW, N, bG, cp, cE, bV, bZ, bS, bg, aY and h to derive the next
        // groups.
        this.a.aN = this.a.U ^ this.a.aN;
        this.a.aQ = this.a.aN ^ this.a.aQ;
        this.a.aQ = this.a.ac & this.a.aQ;
        this.a.aQ = this.a.av ^ this.a.aQ;
        this.a.aj ^= this.a.aQ;
        this.a.aQ = this.a.aj & ~this.a.aW;
        this.a.aQ = this.a.bG ^ this.a.aQ;
        this.a.av = this.a.aj & ~this.a.N;
        this.a.av = this.a.b ^ this.a.av;
        this.a.av = this.a.av & ~this.a.p;
        this.a.av = this.a.aD ^ this.a.av;
        this.a.aN = this.a.aj & ~this.a.N;
        this.a.aN = this.a.N ^ this.a.aN;
        this.a.aN = this.a.F | this.a.aN;
        this.a.U = this.a.aj & this.a.bG;
        this.a.U = this.a.N ^ this.a.U;
        this.a.aU = this.a.aj & this.a.cp;
        this.a.aU = this.a.bZ ^ this.a.aU;
        this.a.bj = this.a.aU ^ this.a.bj;
        this.a.aU = this.a.aj & ~this.a.bG;
        this.a.aU = this.a.b ^ this.a.aU;
        this.a.aq = this.a.aj & this.a.cp;
        this.a.aN = this.a.aq ^ this.a.aN;
        this.a.aN = this.a.x & this.a.aN;
        this.a.aq = this.a.aj & ~this.a.cE;
        this.a.aq = this.a.p | this.a.aq;
        this.a.aq = this.a.U ^ this.a.aq;
        this.a.U = this.a.aj & ~this.a.aW;
        this.a.U = this.a.bZ ^ this.a.U;
        this.a.n = this.a.aj & this.a.cp;
        this.a.n = this.a.aW ^ this.a.n;
        this.a.n = this.a.F | this.a.n;
        // cd takes bV by XOR, and the following steps form many terms from cd, aI, y and S. The
        // old aI is last read just before aI is overwritten with bm & ~S, and y still holds its
        // value from the XOR update above.
        this.a.bV = this.a.aj & ~this.a.bV;
        this.a.bV = this.a.bA ^ this.a.bV;
        this.a.cd = this.a.bV ^ this.a.cd;
        this.a.bV = this.a.cd & this.a.aI;
        this.a.bV = this.a.bV & ~this.a.y;
        this.a.bV = this.a.aI ^ this.a.bV;
        this.a.g = this.a.bV ^ this.a.g;
        this.a.bA = this.a.aI & ~this.a.cd;
        this.a.bA = this.a.bA & ~this.a.y;
        this.a.bA = this.a.aI ^ this.a.bA;
        this.a.bH = this.a.cd & ~this.a.aI;
        this.a.bm = this.a.bH & ~this.a.y;
        this.a.bm = this.a.bH ^ this.a.bm;
        this.a.by = this.a.bm ^ this.a.by;
        this.a.bm = this.a.y | this.a.bH;
        this.a.bm = this.a.aI ^ this.a.bm;
        this.a.bH = this.a.y | this.a.bH;
        this.a.aB = this.a.cd | this.a.aI;
        this.a.aB = this.a.aB ^ this.a.y;
        this.a.aB = this.a.aB & this.a.S;
        this.a.bc = this.a.cd & ~this.a.y;
        this.a.bc = this.a.aI ^ this.a.bc;
        this.a.bW = this.a.S | this.a.bc;
        this.a.bW = this.a.bV ^ this.a.bW;
        this.a.bV = this.a.bc & ~this.a.S;
        this.a.bV = this.a.aI ^ this.a.bV;
        this.a.aB = this.a.bc ^ this.a.aB;
        this.a.bc = ~this.a.cd;
        this.a.aC = this.a.cd ^ this.a.aI;
        this.a.cD = this.a.aC ^ this.a.cD;
        this.a.ah = this.a.S | this.a.cD;
        this.a.ah = this.a.bH ^ this.a.ah;
        this.a.cD = this.a.cD & ~this.a.S;
        this.a.bH = this.a.y | this.a.aC;
        this.a.bH = this.a.cd ^ this.a.bH;
        this.a.q = this.a.S | this.a.bH;
        this.a.q = this.a.aI ^ this.a.q;
        this.a.bH = this.a.S | this.a.bH;
        this.a.bH = this.a.bm ^ this.a.bH;
        this.a.bm = this.a.y | this.a.aC;
        this.a.bm = this.a.aI ^ this.a.bm;
        this.a.aI = this.a.bm & ~this.a.S;
        this.a.aI = this.a.bm ^ this.a.aI;
        this.a.bm = this.a.aC ^ this.a.y;
        this.a.d = this.a.bm ^ this.a.d;
        this.a.bm = this.a.aC & ~this.a.y;
        this.a.bm = this.a.cd ^ this.a.bm;
        this.a.cD = this.a.bm ^ this.a.cD;
        this.a.aC = this.a.aC & this.a.S;
        this.a.aC = this.a.ao ^ this.a.aC;
        this.a.cd = this.a.cd & ~this.a.S;
        this.a.cd = this.a.bA ^ this.a.cd;
        this.a.bS = this.a.aj & ~this.a.bS;
        this.a.bS = this.a.cq ^ this.a.bS;
        this.a.c = this.a.bS ^ this.a.c;
        this.a.bS = this.a.bb & this.a.c;
        this.a.bS = this.a.af ^ this.a.bS;
        this.a.cq = this.a.bF & this.a.c;
        this.a.aX = this.a.c | this.a.aX;
        this.a.aX = this.a.bo ^ this.a.aX;
        this.a.bA = this.a.c & ~this.a.y;
        this.a.ao = this.a.bA ^ this.a.bF;
        this.a.bm = this.a.bF & this.a.bA;
        this.a.bm = this.a.bA ^ this.a.bm;
        this.a.bm = this.a.bm & this.a.bT;
        this.a.bA = this.a.bx & ~this.a.c;
        this.a.bA = this.a.bJ ^ this.a.bA;
        this.a.ax = this.a.c | this.a.at;
        this.a.ax = this.a.k & ~this.a.ax;
        this.a.ct = this.a.ct ^ this.a.c;
        this.a.ba = this.a.ct ^ this.a.ba;
        this.a.ba = this.a.k & ~this.a.ba;
        this.a.ba = this.a.bS ^ this.a.ba;
        this.a.bS = this.a.c | this.a.bx;
        this.a.bS = this.a.bx ^ this.a.bS;
        this.a.bR = this.a.bS ^ this.a.bR;
        this.a.bR = this.a.k & this.a.bR;
        this.a.ct = this.a.c | this.a.y;
        this.a.cn = this.a.bF & ~this.a.ct;
        this.a.cn = this.a.ct ^ this.a.cn;
        this.a.cn = this.a.bT | this.a.cn;
        this.a.bm = this.a.ct ^ this.a.bm;
        this.a.bq = this.a.bF & this.a.ct;
        this.a.aZ = this.a.bT | this.a.ct;
        this.a.z = this.a.bF & this.a.ct;
        this.a.z = this.a.y ^ this.a.z;
        this.a.cn = this.a.z ^ this.a.cn;
        this.a.cn = this.a.cn & ~this.a.O;
        this.a.ct = this.a.ct & ~this.a.y;
        this.a.z = this.a.bo & ~this.a.c;
        this.a.z = this.a.af ^ this.a.z;
        this.a.bP = this.a.bb & ~this.a.z;
        this.a.az = this.a.bb & this.a.z;
        this.a.bd = ~this.a.c;
        this.a.cG = this.a.c | this.a.bx;
        this.a.cG = this.a.at ^ this.a.cG;
        this.a.cG = this.a.bb & this.a.cG;
        this.a.cG = this.a.aX ^ this.a.cG;
        this.a.aX = this.a.c | this.a.bF;
        this.a.aX = this.a.bx ^ this.a.aX;
        this.a.co = this.a.bb & ~this.a.aX;
        this.a.ak = this.a.y & ~this.a.c;
        this.a.cH = this.a.bF & this.a.ak;
        this.a.cH = this.a.cH & ~this.a.bT;
        this.a.cI = this.a.bT | this.a.ak;
        this.a.cI = this.a.ao ^ this.a.cI;
        this.a.ao = this.a.bF & this.a.ak;
        this.a.ak = this.a.ak & this.a.bT;
        this.a.cJ = this.a.bJ & ~this.a.c;
        this.a.cJ = this.a.k & ~this.a.cJ;
        // cK = c ^ y is reused for several terms, cL, cM, ao and later bP, each mixed with bF, bT
        // and O.
        this.a.cK = this.a.c ^ this.a.y;
        this.a.cL = this.a.cK & ~this.a.bT;
        this.a.cM = this.a.bF & ~this.a.cK;
        this.a.cM = this.a.y ^ this.a.cM;
        this.a.ak = this.a.cM ^ this.a.ak;
        this.a.ak = this.a.O | this.a.ak;
        this.a.ak = this.a.bm ^ this.a.ak;
        this.a.ao = this.a.cK ^ this.a.ao;
        this.a.cL = this.a.ao ^ this.a.cL;
        this.a.cL = this.a.cL & ~this.a.O;
        this.a.ao = this.a.bx & ~this.a.c;
        this.a.ao = this.a.af ^ this.a.ao;
        this.a.ao = this.a.bb & this.a.ao;
        this.a.ao = this.a.z ^ this.a.ao;
        this.a.ax = this.a.ao ^ this.a.ax;
        this.a.ax = this.a.I | this.a.ax;
        this.a.af = this.a.af & ~this.a.c;
        this.a.az = this.a.af ^ this.a.az;
        this.a.at = this.a.c | this.a.at;
        this.a.at = this.a.bF ^ this.a.at;
        this.a.ao = this.a.at | this.a.bb;
        this.a.ao = this.a.z ^ this.a.ao;
        this.a.cJ = this.a.ao ^ this.a.cJ;
        this.a.ax = this.a.cJ ^ this.a.ax;
        this.a.T ^= this.a.ax;
        this.a.bP = this.a.at ^ this.a.bP;
        this.a.bx = this.a.bx & ~this.a.c;
        this.a.bx = this.a.bF ^ this.a.bx;
        this.a.co = this.a.bx ^ this.a.co;
        this.a.bx = this.a.bx & ~this.a.bb;
        this.a.bx = this.a.aX ^ this.a.bx;
        this.a.bR = this.a.bx ^ this.a.bR;
        this.a.bR = this.a.I | this.a.bR;
        this.a.bx = this.a.c & this.a.y;
        this.a.aX = this.a.bT | this.a.bx;
        this.a.aX = this.a.t ^ this.a.aX;
        this.a.aX = this.a.O | this.a.aX;
        this.a.bq = this.a.bx ^ this.a.bq;
        this.a.t = this.a.bF & this.a.bx;
        this.a.at = this.a.O | this.a.t;
        this.a.aX = this.a.t ^ this.a.aX;
        this.a.t = this.a.bF & ~this.a.bx;
        this.a.t = this.a.c ^ this.a.t;
        this.a.t = this.a.t & ~this.a.bT;
        this.a.t = this.a.bq ^ this.a.t;
        this.a.bq = this.a.bF & ~this.a.bx;
        this.a.bq = this.a.bT | this.a.bq;
        this.a.bq = this.a.cK ^ this.a.bq;
        this.a.at = this.a.bq ^ this.a.at;
        this.a.cq = this.a.bx ^ this.a.cq;
        this.a.bq = this.a.bF & ~this.a.bx;
        this.a.bq = this.a.y ^ this.a.bq;
        this.a.cH = this.a.bq ^ this.a.cH;
        this.a.cH = this.a.cH & ~this.a.O;
        this.a.cH = this.a.cI ^ this.a.cH;
        this.a.bx = this.a.y & ~this.a.bx;
        this.a.bx = this.a.bF & ~this.a.bx;
        this.a.bx = this.a.ct ^ this.a.bx;
        this.a.bx = this.a.bT & ~this.a.bx;
        this.a.ct = this.a.bF & this.a.c;
        this.a.ct = this.a.c ^ this.a.ct;
        this.a.ct = this.a.ct & ~this.a.bT;
        this.a.ct = this.a.cq ^ this.a.ct;
        this.a.cq = this.a.bF & ~this.a.c;
        this.a.cq = this.a.bF ^ this.a.cq;
        // y is overwritten here for the first time since its XOR update, so all earlier reads of y
        // in the c block saw the updated value; the new y goes into bR, which is then XORed with
        // N.
        this.a.y = this.a.cq & ~this.a.bb;
        this.a.y = this.a.bS ^ this.a.y;
        this.a.y = this.a.k & ~this.a.y;
        this.a.y = this.a.cG ^ this.a.y;
        this.a.bR = this.a.y ^ this.a.bR;
        this.a.bR = this.a.bR ^ this.a.N;
        this.a.cq = this.a.bb & this.a.cq;
        this.a.cq = this.a.bA ^ this.a.cq;
        this.a.cq = this.a.k & this.a.cq;
        this.a.cq = this.a.co ^ this.a.cq;
        this.a.cq = this.a.cq & ~this.a.I;
        this.a.cq = this.a.ba ^ this.a.cq;
        this.a.ae ^= this.a.cq;
        // ae takes cq by XOR and is then inverted, the same as XORing the complement of cq into
        // it; with ae=1 and cq=1 the bit comes out 1.
        this.a.ae = ~this.a.ae;
        this.a.bo = this.a.bo & ~this.a.c;
        this.a.bo = this.a.A ^ this.a.bo;
        this.a.bY = this.a.bo ^ this.a.bY;
        this.a.bY = this.a.k & ~this.a.bY;
        this.a.bY = this.a.bP ^ this.a.bY;
        this.a.bP = this.a.bF & this.a.c;
        this.a.bP = this.a.cK ^ this.a.bP;
        this.a.bx = this.a.bP ^ this.a.bx;
        this.a.cn = this.a.bx ^ this.a.cn;
        this.a.aZ = this.a.bP ^ this.a.aZ;
        this.a.aZ = this.a.aZ & ~this.a.O;
        this.a.aZ = this.a.ct ^ this.a.aZ;
        this.a.bT = this.a.bP & ~this.a.bT;
        this.a.bT = this.a.cM ^ this.a.bT;
        this.a.bT = this.a.O | this.a.bT;
        this.a.bT = this.a.t ^ this.a.bT;
        // c is reused as scratch only after every earlier read of it in the block; its final value
        // is XORed into bE, and c is overwritten again a few steps later as aj ^ (aU & ~p).
        this.a.c = this.a.bJ ^ this.a.c;
        this.a.c = this.a.bb & ~this.a.c;
        this.a.c = this.a.af ^ this.a.c;
        this.a.c = this.a.k & this.a.c;
        this.a.c = this.a.az ^ this.a.c;
        this.a.c = this.a.I | this.a.c;
        this.a.c = this.a.bY ^ this.a.c;
        this.a.bE = this.a.c ^ this.a.bE;
        // bG, aD, aU, n, b, N and bZ are rebuilt from aj with p, F, h and x. N must be read at its
        // old value for b before it is reassigned, and Y takes aD by XOR.
        this.a.bG = this.a.aj & ~this.a.bG;
        this.a.aD = this.a.aj & ~this.a.aD;
        this.a.aD = this.a.h ^ this.a.aD;
        this.a.aD = this.a.F | this.a.aD;
        this.a.aD = this.a.aU ^ this.a.aD;
        this.a.aD = this.a.x & ~this.a.aD;
        this.a.aU = this.a.aj & ~this.a.h;
        this.a.c = this.a.aU & ~this.a.p;
        this.a.c = this.a.aj ^ this.a.c;
        this.a.n = this.a.c ^ this.a.n;
        this.a.n = this.a.x & ~this.a.n;
        this.a.aU = this.a.p | this.a.aU;
        this.a.b = this.a.aj & this.a.b;
        this.a.b = this.a.N ^ this.a.b;
        this.a.b = this.a.b & this.a.p;
        this.a.N = this.a.aj & ~this.a.bZ;
        this.a.N = this.a.h ^ this.a.N;
        this.a.N = this.a.p | this.a.N;
        this.a.N = this.a.aQ ^ this.a.N;
        this.a.N = this.a.F | this.a.N;
        this.a.N = this.a.aq ^ this.a.N;
        this.a.aD = this.a.N ^ this.a.aD;
        this.a.Y ^= this.a.aD;
        this.a.aD = ~this.a.Y;
        this.a.bZ = this.a.bZ ^ this.a.aj;
        this.a.aU = this.a.bZ ^ this.a.aU;
        // w is XOR-updated from aj and bg. The steps that follow combine w with the terms left
        // over from the bC block and with E, so ad, D, bi and Z are where the bC results finally
        // land.
        this.a.bg = this.a.aj & ~this.a.bg;
        this.a.bg = this.a.aA ^ this.a.bg;
        this.a.w = this.a.bg ^ this.a.w;
        this.a.cF = this.a.w & ~this.a.cF;
        this.a.cF = this.a.bM ^ this.a.cF;
        this.a.aM = this.a.w & ~this.a.aM;
        this.a.aM = this.a.aO ^ this.a.aM;
        this.a.aM = this.a.E & this.a.aM;
        this.a.W = this.a.w & this.a.W;
        this.a.W = this.a.bw ^ this.a.W;
        this.a.aM = this.a.W ^ this.a.aM;
        this.a.ad ^= this.a.aM;
        this.a.ad = ~this.a.ad;
        this.a.bv = this.a.w & this.a.bv;
        this.a.bv = this.a.bp ^ this.a.bv;
        this.a.aH = this.a.w & this.a.aH;
        this.a.aH = this.a.R ^ this.a.aH;
        this.a.aH = this.a.E & ~this.a.aH;
        this.a.aH = this.a.cF ^ this.a.aH;
        this.a.D ^= this.a.aH;
        this.a.ch = this.a.w & ~this.a.ch;
        this.a.ch = this.a.cy ^ this.a.ch;
        this.a.aw = this.a.w & ~this.a.aw;
        this.a.aw = this.a.ai ^ this.a.aw;
        this.a.aw = this.a.aw & this.a.E;
        this.a.aw = this.a.ch ^ this.a.aw;
        this.a.bi ^= this.a.aw;
        this.a.bI = this.a.w & this.a.bI;
        this.a.bI = this.a.bB ^ this.a.bI;
        this.a.bI = this.a.E & ~this.a.bI;
        this.a.bI = this.a.bv ^ this.a.bI;
        this.a.Z ^= this.a.bI;
        this.a.Z = ~this.a.Z;
        // e takes the aj & aY mix by XOR and gates the A-block terms ca, r, bk, bO, aV, bL, cz and
        // cB, with the already updated Y deciding which parts survive; the results reach h, cf, V
        // and v.
        this.a.aY = this.a.aj & this.a.aY;
        this.a.aY = this.a.B ^ this.a.aY;
        this.a.e = this.a.aY ^ this.a.e;
        this.a.ca = this.a.e & ~this.a.ca;
        this.a.ca = this.a.au ^ this.a.ca;
        this.a.r = this.a.e & this.a.r;
        this.a.r = this.a.Q ^ this.a.r;
        this.a.r = this.a.Y | this.a.r;
        this.a.bk = this.a.e & ~this.a.bk;
        this.a.bk = this.a.bQ ^ this.a.bk;
        this.a.bk = this.a.bk & ~this.a.Y;
        this.a.bO = this.a.e & ~this.a.bO;
        this.a.bO = this.a.cv ^ this.a.bO;
        this.a.r = this.a.bO ^ this.a.r;
        this.a.h ^= this.a.r;
        this.a.h = ~this.a.h;
        this.a.aV = this.a.e & ~this.a.aV;
        this.a.aV = this.a.H ^ this.a.aV;
        this.a.bL = this.a.e & this.a.bL;
        this.a.bL = this.a.cj ^ this.a.bL;
        this.a.bL = this.a.Y | this.a.bL;
        this.a.bL = this.a.ca ^ this.a.bL;
        this.a.cf ^= this.a.bL;
        this.a.cf = ~this.a.cf;
        this.a.cz = this.a.e & ~this.a.cz;
        this.a.cz = this.a.a ^ this.a.cz;
        this.a.bk = this.a.cz ^ this.a.bk;
        this.a.V ^= this.a.bk;
        this.a.cB = this.a.e & this.a.cB;
        this.a.cB = this.a.ck ^ this.a.cB;
        this.a.cB = this.a.Y | this.a.cB;
        this.a.cB = this.a.aV ^ this.a.cB;
        this.a.v ^= this.a.cB;
        // cB is reused as aW ^ (aj & ~aW), which equals aj | aW; for aj=1, aW=0 it is 1. It feeds
        // both cu and b, and their combination is XORed into ac.
        this.a.cB = this.a.aj & ~this.a.aW;
        this.a.cB = this.a.aW ^ this.a.cB;
        this.a.cu = this.a.cB ^ this.a.cu;
        this.a.cu = this.a.cu & ~this.a.F;
        this.a.cu = this.a.av ^ this.a.cu;
        this.a.cu = this.a.x & ~this.a.cu;
        this.a.b = this.a.cB ^ this.a.b;
        this.a.b = this.a.F | this.a.b;
        this.a.b = this.a.bj ^ this.a.b;
        this.a.cu = this.a.b ^ this.a.cu;
        this.a.ac ^= this.a.cu;
        // The updated ac is combined with the S and E masks from above and with cx and ci. S, ay,
        // bX, bf, aS and ck keep their earlier meaning only until each is overwritten here, so the
        // order of these reads and writes matters.
        this.a.cu = this.a.S ^ this.a.ac;
        this.a.b = this.a.ac | this.a.s;
        this.a.b = this.a.ag ^ this.a.b;
        this.a.b = this.a.cx | this.a.b;
        this.a.bj = this.a.ac | this.a.E;
        this.a.bj = this.a.ag ^ this.a.bj;
        this.a.M = this.a.bj ^ this.a.M;
        this.a.bj = this.a.ay & ~this.a.ac;
        this.a.cr = this.a.bj ^ this.a.cr;
        this.a.cr = this.a.ci | this.a.cr;
        this.a.av = this.a.ac | this.a.ay;
        this.a.av = this.a.E ^ this.a.av;
        this.a.aW = this.a.ag & ~this.a.ac;
        this.a.s = this.a.ac | this.a.s;
        this.a.s = this.a.S ^ this.a.s;
        this.a.aV = this.a.cx | this.a.s;
        this.a.cb = this.a.s ^ this.a.cb;
        this.a.cb = this.a.ci | this.a.cb;
        this.a.Y = this.a.bX & ~this.a.ac;
        this.a.Y = this.a.Y & ~this.a.cx;
        this.a.Y = this.a.ci | this.a.Y;
        this.a.ck = this.a.ac | this.a.E;
        this.a.ck = this.a.aS ^ this.a.ck;
        this.a.aS = this.a.ay & ~this.a.ac;
        this.a.aS = this.a.ay ^ this.a.aS;
        this.a.aS = this.a.cx | this.a.aS;
        this.a.bk = this.a.E & ~this.a.ac;
        this.a.aS = this.a.bk ^ this.a.aS;
        this.a.bk = this.a.ac | this.a.E;
        this.a.bk = this.a.E ^ this.a.bk;
        this.a.bk = this.a.bk & ~this.a.cx;
        this.a.bk = this.a.aW ^ this.a.bk;
        this.a.aW = this.a.bf & ~this.a.ac;
        this.a.aW = this.a.bf ^ this.a.aW;
        this.a.cz = this.a.cx | this.a.aW;
        this.a.cz = this.a.cu ^ this.a.cz;
        this.a.cu = this.a.S & ~this.a.ac;
        this.a.cu = this.a.E ^ this.a.cu;
        this.a.b = this.a.cu ^ this.a.b;
        this.a.Y = this.a.b ^ this.a.Y;
        this.a.cu = this.a.cx & this.a.cu;
        this.a.cu = this.a.bj ^ this.a.cu;
        this.a.cb = this.a.cu ^ this.a.cb;
        this.a.cb = this.a.cb & ~this.a.X;
        // S is reused as scratch (ac | S, then ac | ay) and feeds aV and cb before it is finally
        // set to the complement of ac.
        this.a.S = this.a.ac | this.a.S;
        this.a.S = this.a.ay ^ this.a.S;
        this.a.aV = this.a.S ^ this.a.aV;
        this.a.S = this.a.ac | this.a.ay;
        this.a.S = this.a.S & ~this.a.cx;
        this.a.S = this.a.s ^ this.a.S;
        this.a.S = this.a.ci | this.a.S;
        this.a.S = this.a.bk ^ this.a.S;
        this.a.cb = this.a.S ^ this.a.cb;
        this.a.cb = this.a.cb ^ this.a.aj;
        this.a.cb = ~this.a.cb;
        this.a.S = ~this.a.ac;
        this.a.bk = this.a.ay & ~this.a.ac;
        this.a.bk = this.a.bX ^ this.a.bk;
        this.a.bX = this.a.cx | this.a.bk;
        this.a.bX = this.a.aW ^ this.a.bX;
        this.a.bX = this.a.bX & ~this.a.ci;
        this.a.bX = this.a.M ^ this.a.bX;
        this.a.bk = this.a.bk & ~this.a.cx;
        this.a.bk = this.a.ck ^ this.a.bk;
        this.a.bk = this.a.bk & ~this.a.ci;
        this.a.bk = this.a.cz ^ this.a.bk;
        this.a.cz = this.a.bf & ~this.a.ac;
        this.a.cz = this.a.ag ^ this.a.cz;
        this.a.cg = this.a.cz ^ this.a.cg;
        this.a.cg = this.a.ci | this.a.cg;
        this.a.cg = this.a.aS ^ this.a.cg;
        this.a.cg = this.a.X | this.a.cg;
        this.a.cg = this.a.bX ^ this.a.cg;
        // j, br and bz receive this block's three results by XOR, and bz is inverted afterwards;
        // br already took one XOR update near the top, so it now holds both contributions.
        this.a.j ^= this.a.cg;
        this.a.cx = this.a.cz & ~this.a.cx;
        this.a.cx = this.a.av ^ this.a.cx;
        this.a.cr = this.a.cx ^ this.a.cr;
        this.a.cr = this.a.cr & ~this.a.X;
        this.a.cr = this.a.bk ^ this.a.cr;
        this.a.br ^= this.a.cr;
        this.a.ay = this.a.ac | this.a.ay;
        this.a.ay = this.a.bf ^ this.a.ay;
        this.a.bt = this.a.ay ^ this.a.bt;
        this.a.bt = this.a.bt & ~this.a.ci;
        this.a.bt = this.a.aV ^ this.a.bt;
        this.a.bt = this.a.X | this.a.bt;
        this.a.bt = this.a.Y ^ this.a.bt;
        this.a.bz ^= this.a.bt;
        this.a.bz = ~this.a.bz;
        // n folds cB, masked by p and F, into G by XOR. G then gates the cd, aI and y terms built
        // earlier, and L, aL, aF, bH, P, ap, aG and aX each receive one of the results.
        this.a.cB = this.a.p | this.a.cB;
        this.a.cB = this.a.cB & ~this.a.F;
        this.a.cB = this.a.aU ^ this.a.cB;
        this.a.n = this.a.cB ^ this.a.n;
        this.a.G ^= this.a.n;
        this.a.cL = this.a.G | this.a.cL;
        this.a.cL = this.a.bT ^ this.a.cL;
        this.a.L ^= this.a.cL;
        this.a.bH = this.a.G & ~this.a.bH;
        this.a.bH = this.a.g ^ this.a.bH;
        this.a.bH = this.a.ci & ~this.a.bH;
        this.a.bW = this.a.G & this.a.bW;
        this.a.bW = this.a.aB ^ this.a.bW;
        this.a.bW = this.a.bW & ~this.a.ci;
        this.a.cd = this.a.G & this.a.cd;
        this.a.cd = this.a.ci | this.a.cd;
        this.a.aZ = this.a.aZ | this.a.G;
        this.a.aZ = this.a.cn ^ this.a.aZ;
        this.a.aL ^= this.a.aZ;
        this.a.aI = this.a.G & ~this.a.aI;
        this.a.aI = this.a.d ^ this.a.aI;
        this.a.bW = this.a.aI ^ this.a.bW;
        this.a.aF = this.a.bW ^ this.a.aF;
        this.a.aF = ~this.a.aF;
        this.a.bH = this.a.aI ^ this.a.bH;
        this.a.bH = this.a.bH ^ this.a.F;
        this.a.bH = ~this.a.bH;
        this.a.ah = this.a.G & this.a.ah;
        this.a.ah = this.a.cD ^ this.a.ah;
        this.a.cd = this.a.ah ^ this.a.cd;
        this.a.P ^= this.a.cd;
        this.a.ak = this.a.ak & ~this.a.G;
        this.a.ak = this.a.cH ^ this.a.ak;
        this.a.ap ^= this.a.ak;
        this.a.q = this.a.G & ~this.a.q;
        this.a.q = this.a.by ^ this.a.q;
        // ci is reused as q & ~ci, so the ci from the br updates is read one last time here before
        // its new value passes into aG.
        this.a.ci = this.a.q & ~this.a.ci;
        this.a.bV = this.a.G & ~this.a.bV;
        this.a.bV = this.a.aC ^ this.a.bV;
        this.a.ci = this.a.bV ^ this.a.ci;
        this.a.aG ^= this.a.ci;
        this.a.aX = this.a.aX & ~this.a.G;
        this.a.aX = this.a.at ^ this.a.aX;
        this.a.aX ^= this.a.p;
        this.a.aX = ~this.a.aX;
        // cp, cE and F are rebuilt from aj, p and bG, and aN at its value from the aj block is
        // combined with F before bK takes it by XOR.
        this.a.cp = this.a.aj & this.a.cp;
        this.a.cp = this.a.cE ^ this.a.cp;
        this.a.cE = this.a.cp & ~this.a.p;
        this.a.cE = this.a.bG ^ this.a.cE;
        this.a.F = this.a.cE & ~this.a.F;
        this.a.cp = this.a.p | this.a.cp;
        this.a.cp = this.a.U ^ this.a.cp;
        this.a.F = this.a.cp ^ this.a.F;
        this.a.aN = this.a.F ^ this.a.aN;
        this.a.bK ^= this.a.aN;
        // The closing block masks bK against aP, be, bs, u, m and cc. aR, K, U and cc are each
        // read at their earlier values before being reused, and e gates parts of the result.
        this.a.aN = this.a.be & ~this.a.bK;
        this.a.aR = this.a.aR & ~this.a.bK;
        this.a.aR = this.a.u ^ this.a.aR;
        this.a.aR = this.a.aR & this.a.bs;
        this.a.F = this.a.aP & this.a.bK;
        this.a.cp = this.a.F & ~this.a.bs;
        this.a.cp = this.a.be & this.a.cp;
        this.a.cp = this.a.bC & ~this.a.cp;
        this.a.U = this.a.C & ~this.a.bK;
        this.a.U = this.a.u ^ this.a.U;
        this.a.p = this.a.bs | this.a.bK;
        this.a.cE = this.a.p & ~this.a.be;
        this.a.p = this.a.p | this.a.be;
        this.a.bG = this.a.u & ~this.a.bK;
        this.a.bG = this.a.ar ^ this.a.bG;
        this.a.bG = this.a.bs & ~this.a.bG;
        this.a.aj = this.a.m & ~this.a.bK;
        this.a.aj = this.a.u ^ this.a.aj;
        this.a.aj = this.a.bs | this.a.aj;
        this.a.aj = this.a.cc ^ this.a.aj;
        this.a.aj = this.a.e & ~this.a.aj;
        this.a.at = this.a.bK | this.a.u;
        this.a.at = this.a.cc ^ this.a.at;
        this.a.ci = this.a.at & ~this.a.bs;
        this.a.ci = this.a.U ^ this.a.ci;
        this.a.aR = this.a.at ^ this.a.aR;
        this.a.aj = this.a.aR ^ this.a.aj;
        this.a.aR = this.a.aP & ~this.a.bK;
        this.a.at = this.a.aR & ~this.a.bs;
        this.a.at = this.a.F ^ this.a.at;
        this.a.aN = this.a.at ^ this.a.aN;
        this.a.at = this.a.be & this.a.aR;
        this.a.U = this.a.aR & ~this.a.bs;
        this.a.cC = this.a.U ^ this.a.cC;
        this.a.cC = this.a.bC & this.a.cC;
        this.a.cC = this.a.cE ^ this.a.cC;
        this.a.cC = this.a.cC & ~this.a.am;
        this.a.aR ^= this.a.bs;
        this.a.aR ^= this.a.be;
        this.a.cE = this.a.bK | this.a.cc;
        this.a.cE = this.a.u ^ this.a.cE;
        this.a.U = this.a.bK | this.a.u;
        this.a.U = this.a.K ^ this.a.U;
        this.a.U = this.a.U & ~this.a.bs;
        this.a.bV = this.a.bK | this.a.m;
        this.a.bV = this.a.u ^ this.a.bV;
        this.a.bV = this.a.bs & ~this.a.bV;
        this.a.bV = this.a.cc ^ this.a.bV;
        this.a.bV = this.a.e & this.a.bV;
        this.a.aC = this.a.bK & ~this.a.bs;
        this.a.aC = this.a.F ^ this.a.aC;
        this.a.K = this.a.K & ~this.a.bK;
        this.a.K = this.a.bs | this.a.K;
        this.a.K = this.a.cE ^ this.a.K;
        this.a.bV = this.a.K ^ this.a.bV;
        this.a.cc = this.a.bK | this.a.cc;
        this.a.cc = this.a.m ^ this.a.cc;
        this.a.U = this.a.cc ^ this.a.U;
        this.a.U = this.a.e & this.a.U;
        this.a.U = this.a.ci ^ this.a.U;
        // The two results that combine U with bu go by XOR into l and aT; bG, cc and U are then
        // set and left in the shared state without being read again in this method.
        this.a.ci = this.a.U & this.a.bu;
        this.a.ci = this.a.aj ^ this.a.ci;
        this.a.l = this.a.ci ^ this.a.l;
        this.a.U = this.a.bu | this.a.U;
        this.a.U = this.a.aj ^ this.a.U;
        this.a.aT = this.a.U ^ this.a.aT;
        this.a.bG = this.a.cc ^ this.a.bG;
        this.a.bG = this.a.e & ~this.a.bG;
        this.a.cc = this.a.bs | this.a.bK;
        this.a.U = ~this.a.bK;
    }
}
