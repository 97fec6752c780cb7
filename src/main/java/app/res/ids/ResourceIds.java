/*
 * Holds 602 int constants, resId1 to resId602, whose values lie between 0 and 122, and 33 int
 * arrays of much larger numbers, all public static final, with no methods and no other state. No
 * field refers to another, so which constant goes with which array is not fixed here. The int
 * fields are compile-time constants that other classes copy in when they are compiled. The arrays
 * are built once, when the class is initialized, and are read through shared references. Each
 * array lists distinct values in strictly ascending order.
 */
package app.res.ids;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public final class ResourceIds {

  /**
   * Each of these int fields is a constant variable under Java rules. A class that names one gets
   * the value written into its own compiled code, so editing a number here takes effect there only
   * after that class is recompiled. Reading one of these fields also does not cause this class to
   * be initialized.
   */
  public static final int resId1 = 32;
  public static final int resId2 = 29;
  /**
   * Values repeat freely: 0 is held by resId3, resId7, resId31, resId54 and many others. Each name
   * is independent, so changing one leaves the rest as they are.
   */
  public static final int resId3 = 0;
  public static final int resId4 = 19;
  public static final int resId5 = 10;
  public static final int resId6 = 22;
  public static final int resId7 = 0;
  public static final int resId8 = 69;
  public static final int resId9 = 15;
  public static final int resId10 = 67;
  public static final int resId11 = 17;
  public static final int resId12 = 1;
  public static final int resId13 = 104;
  public static final int resId14 = 20;
  public static final int resId15 = 12;
  public static final int resId16 = 75;
  public static final int resId17 = 88;
  public static final int resId18 = 44;
  public static final int resId19 = 6;
  public static final int resId20 = 68;
  public static final int resId21 = 4;
  /**
   * One of the three largest values, with resId550 = 121 and resId430 = 122. As an array position,
   * 120 needs an array of at least 121 entries; only attrSetIdsB (123) and attrSetIdsG (121) are
   * that long.
   */
  public static final int resId22 = 120;
  public static final int resId23 = 13;
  public static final int resId24 = 1;
  public static final int resId25 = 13;
  public static final int resId26 = 9;
  public static final int resId27 = 3;
  public static final int resId28 = 11;
  public static final int resId29 = 13;
  public static final int resId30 = 9;
  public static final int resId31 = 0;
  public static final int resId32 = 30;
  public static final int resId33 = 15;
  public static final int resId34 = 23;
  public static final int resId35 = 91;
  public static final int resId36 = 59;
  public static final int resId37 = 83;
  public static final int resId38 = 5;
  public static final int resId39 = 39;
  public static final int resId40 = 8;
  public static final int resId41 = 55;
  public static final int resId42 = 82;
  public static final int resId43 = 87;
  public static final int resId44 = 5;
  public static final int resId45 = 1;
  public static final int resId46 = 4;
  public static final int resId47 = 88;
  public static final int resId48 = 112;
  public static final int resId49 = 9;
  public static final int resId50 = 85;
  public static final int resId51 = 79;
  public static final int resId52 = 86;
  public static final int resId53 = 7;
  public static final int resId54 = 0;
  public static final int resId55 = 3;
  public static final int resId56 = 4;
  public static final int resId57 = 63;
  public static final int resId58 = 22;
  public static final int resId59 = 94;
  public static final int resId60 = 9;
  public static final int resId61 = 35;
  public static final int resId62 = 7;
  public static final int resId63 = 17;
  public static final int resId64 = 57;
  public static final int resId65 = 3;
  public static final int resId66 = 80;
  public static final int resId67 = 45;
  public static final int resId68 = 109;
  public static final int resId69 = 10;
  public static final int resId70 = 96;
  public static final int resId71 = 1;
  public static final int resId72 = 8;
  public static final int resId73 = 16;
  public static final int resId74 = 5;
  public static final int resId75 = 5;
  public static final int resId76 = 107;
  public static final int resId77 = 106;
  public static final int resId78 = 107;
  public static final int resId79 = 0;
  public static final int resId80 = 68;
  public static final int resId81 = 8;
  public static final int resId82 = 19;
  public static final int resId83 = 13;
  public static final int resId84 = 20;
  public static final int resId85 = 76;
  public static final int resId86 = 6;
  public static final int resId87 = 1;
  public static final int resId88 = 5;
  public static final int resId89 = 13;
  public static final int resId90 = 84;
  public static final int resId91 = 7;
  public static final int resId92 = 24;
  public static final int resId93 = 4;
  public static final int resId94 = 16;
  public static final int resId95 = 4;
  public static final int resId96 = 117;
  public static final int resId97 = 29;
  public static final int resId98 = 73;
  public static final int resId99 = 20;
  public static final int resId100 = 30;
  public static final int resId101 = 57;
  public static final int resId102 = 27;
  public static final int resId103 = 6;
  public static final int resId104 = 4;
  public static final int resId105 = 94;
  public static final int resId106 = 7;
  public static final int resId107 = 2;
  public static final int resId108 = 26;
  public static final int resId109 = 37;
  public static final int resId110 = 61;
  public static final int resId111 = 78;
  public static final int resId112 = 54;
  public static final int resId113 = 86;
  public static final int resId114 = 2;
  public static final int resId115 = 101;
  public static final int resId116 = 113;
  public static final int resId117 = 82;
  public static final int resId118 = 8;
  public static final int resId119 = 94;
  public static final int resId120 = 15;
  public static final int resId121 = 89;
  public static final int resId122 = 28;
  public static final int resId123 = 76;
  public static final int resId124 = 66;
  public static final int resId125 = 72;
  public static final int resId126 = 87;
  public static final int resId127 = 2;
  public static final int resId128 = 1;
  public static final int resId129 = 4;
  public static final int resId130 = 38;
  public static final int resId131 = 70;
  public static final int resId132 = 62;
  public static final int resId133 = 14;
  public static final int resId134 = 28;
  public static final int resId135 = 55;
  public static final int resId136 = 1;
  public static final int resId137 = 81;
  public static final int resId138 = 80;
  public static final int resId139 = 99;
  public static final int resId140 = 17;
  public static final int resId141 = 2;
  public static final int resId142 = 78;
  public static final int resId143 = 63;
  public static final int resId144 = 11;
  public static final int resId145 = 93;
  public static final int resId146 = 90;
  public static final int resId147 = 11;
  public static final int resId148 = 15;
  public static final int resId149 = 78;
  public static final int resId150 = 3;
  public static final int resId151 = 103;
  public static final int resId152 = 92;
  public static final int resId153 = 14;
  public static final int resId154 = 9;
  public static final int resId155 = 12;
  public static final int resId156 = 22;
  public static final int resId157 = 87;
  public static final int resId158 = 0;
  public static final int resId159 = 26;
  public static final int resId160 = 1;
  public static final int resId161 = 74;
  public static final int resId162 = 28;
  public static final int resId163 = 20;
  public static final int resId164 = 8;
  public static final int resId165 = 27;
  public static final int resId166 = 23;
  public static final int resId167 = 0;
  public static final int resId168 = 2;
  public static final int resId169 = 33;
  public static final int resId170 = 45;
  public static final int resId171 = 98;
  public static final int resId172 = 91;
  public static final int resId173 = 1;
  public static final int resId174 = 115;
  public static final int resId175 = 8;
  public static final int resId176 = 9;
  public static final int resId177 = 0;
  public static final int resId178 = 5;
  public static final int resId179 = 8;
  public static final int resId180 = 0;
  public static final int resId181 = 99;
  public static final int resId182 = 6;
  public static final int resId183 = 21;
  public static final int resId184 = 68;
  public static final int resId185 = 30;
  public static final int resId186 = 15;
  public static final int resId187 = 4;
  public static final int resId188 = 6;
  public static final int resId189 = 10;
  public static final int resId190 = 2;
  public static final int resId191 = 6;
  public static final int resId192 = 104;
  public static final int resId193 = 96;
  public static final int resId194 = 9;
  public static final int resId195 = 3;
  public static final int resId196 = 65;
  public static final int resId197 = 0;
  public static final int resId198 = 4;
  public static final int resId199 = 100;
  public static final int resId200 = 60;
  public static final int resId201 = 10;
  public static final int resId202 = 21;
  public static final int resId203 = 106;
  public static final int resId204 = 93;
  public static final int resId205 = 48;
  public static final int resId206 = 6;
  public static final int resId207 = 102;
  public static final int resId208 = 77;
  public static final int resId209 = 74;
  public static final int resId210 = 5;
  public static final int resId211 = 22;
  public static final int resId212 = 2;
  public static final int resId213 = 62;
  public static final int resId214 = 1;
  public static final int resId215 = 72;
  public static final int resId216 = 7;
  public static final int resId217 = 44;
  public static final int resId218 = 21;
  public static final int resId219 = 55;
  public static final int resId220 = 25;
  public static final int resId221 = 10;
  public static final int resId222 = 41;
  public static final int resId223 = 5;
  public static final int resId224 = 6;
  public static final int resId225 = 15;
  public static final int resId226 = 111;
  public static final int resId227 = 47;
  public static final int resId228 = 6;
  public static final int resId229 = 64;
  public static final int resId230 = 2;
  public static final int resId231 = 29;
  public static final int resId232 = 15;
  public static final int resId233 = 90;
  public static final int resId234 = 7;
  public static final int resId235 = 1;
  public static final int resId236 = 77;
  public static final int resId237 = 18;
  public static final int resId238 = 14;
  public static final int resId239 = 74;
  public static final int resId240 = 97;
  public static final int resId241 = 31;
  public static final int resId242 = 32;
  public static final int resId243 = 16;
  public static final int resId244 = 10;
  public static final int resId245 = 103;
  public static final int resId246 = 113;
  public static final int resId247 = 46;
  public static final int resId248 = 52;
  public static final int resId249 = 85;
  public static final int resId250 = 96;
  public static final int resId251 = 9;
  public static final int resId252 = 18;
  public static final int resId253 = 13;
  public static final int resId254 = 65;
  public static final int resId255 = 5;
  public static final int resId256 = 5;
  public static final int resId257 = 39;
  public static final int resId258 = 42;
  public static final int resId259 = 2;
  public static final int resId260 = 2;
  public static final int resId261 = 0;
  public static final int resId262 = 3;
  public static final int resId263 = 70;
  public static final int resId264 = 54;
  public static final int resId265 = 59;
  public static final int resId266 = 0;
  public static final int resId267 = 18;
  public static final int resId268 = 8;
  public static final int resId269 = 19;
  public static final int resId270 = 35;
  public static final int resId271 = 63;
  public static final int resId272 = 13;
  public static final int resId273 = 48;
  public static final int resId274 = 7;
  public static final int resId275 = 2;
  public static final int resId276 = 63;
  public static final int resId277 = 6;
  public static final int resId278 = 100;
  public static final int resId279 = 0;
  public static final int resId280 = 17;
  public static final int resId281 = 73;
  public static final int resId282 = 0;
  public static final int resId283 = 71;
  public static final int resId284 = 2;
  public static final int resId285 = 70;
  public static final int resId286 = 3;
  public static final int resId287 = 40;
  public static final int resId288 = 97;
  public static final int resId289 = 4;
  public static final int resId290 = 3;
  public static final int resId291 = 19;
  public static final int resId292 = 15;
  public static final int resId293 = 13;
  /**
   * As a position, 118 falls inside attrSetIdsB and attrSetIdsG. It lies past the end of
   * attrSetIdsC, whose 114 entries stop at position 113.
   */
  public static final int resId294 = 118;
  public static final int resId295 = 3;
  public static final int resId296 = 89;
  public static final int resId297 = 73;
  public static final int resId298 = 12;
  public static final int resId299 = 66;
  public static final int resId300 = 61;
  public static final int resId301 = 5;
  public static final int resId302 = 2;
  public static final int resId303 = 9;
  public static final int resId304 = 3;
  public static final int resId305 = 1;
  public static final int resId306 = 0;
  public static final int resId307 = 41;
  public static final int resId308 = 88;
  public static final int resId309 = 53;
  public static final int resId310 = 58;
  public static final int resId311 = 5;
  public static final int resId312 = 65;
  public static final int resId313 = 112;
  public static final int resId314 = 54;
  public static final int resId315 = 6;
  public static final int resId316 = 5;
  public static final int resId317 = 8;
  public static final int resId318 = 0;
  public static final int resId319 = 11;
  public static final int resId320 = 17;
  public static final int resId321 = 14;
  public static final int resId322 = 31;
  public static final int resId323 = 71;
  public static final int resId324 = 66;
  public static final int resId325 = 4;
  public static final int resId326 = 25;
  public static final int resId327 = 14;
  public static final int resId328 = 84;
  public static final int resId329 = 31;
  public static final int resId330 = 25;
  public static final int resId331 = 9;
  public static final int resId332 = 5;
  public static final int resId333 = 4;
  public static final int resId334 = 17;
  public static final int resId335 = 9;
  public static final int resId336 = 0;
  public static final int resId337 = 17;
  public static final int resId338 = 70;
  public static final int resId339 = 1;
  public static final int resId340 = 28;
  public static final int resId341 = 83;
  public static final int resId342 = 10;
  public static final int resId343 = 64;
  public static final int resId344 = 16;
  public static final int resId345 = 0;
  public static final int resId346 = 60;
  public static final int resId347 = 10;
  public static final int resId348 = 4;
  public static final int resId349 = 15;
  public static final int resId350 = 0;
  public static final int resId351 = 14;
  public static final int resId352 = 8;
  public static final int resId353 = 23;
  public static final int resId354 = 32;
  public static final int resId355 = 26;
  public static final int resId356 = 4;
  public static final int resId357 = 1;
  public static final int resId358 = 14;
  public static final int resId359 = 6;
  public static final int resId360 = 106;
  public static final int resId361 = 43;
  public static final int resId362 = 4;
  public static final int resId363 = 4;
  public static final int resId364 = 33;
  public static final int resId365 = 0;
  public static final int resId366 = 1;
  public static final int resId367 = 2;
  public static final int resId368 = 40;
  public static final int resId369 = 49;
  public static final int resId370 = 29;
  public static final int resId371 = 105;
  public static final int resId372 = 0;
  public static final int resId373 = 1;
  public static final int resId374 = 76;
  public static final int resId375 = 58;
  public static final int resId376 = 36;
  public static final int resId377 = 18;
  public static final int resId378 = 11;
  public static final int resId379 = 82;
  public static final int resId380 = 110;
  public static final int resId381 = 16;
  public static final int resId382 = 7;
  public static final int resId383 = 54;
  public static final int resId384 = 56;
  public static final int resId385 = 10;
  public static final int resId386 = 10;
  public static final int resId387 = 7;
  public static final int resId388 = 0;
  public static final int resId389 = 2;
  public static final int resId390 = 53;
  public static final int resId391 = 7;
  public static final int resId392 = 12;
  public static final int resId393 = 20;
  public static final int resId394 = 8;
  public static final int resId395 = 8;
  public static final int resId396 = 47;
  public static final int resId397 = 18;
  public static final int resId398 = 1;
  public static final int resId399 = 0;
  public static final int resId400 = 26;
  public static final int resId401 = 51;
  public static final int resId402 = 60;
  public static final int resId403 = 5;
  public static final int resId404 = 93;
  public static final int resId405 = 111;
  public static final int resId406 = 16;
  public static final int resId407 = 57;
  public static final int resId408 = 61;
  public static final int resId409 = 0;
  public static final int resId410 = 71;
  public static final int resId411 = 81;
  public static final int resId412 = 77;
  public static final int resId413 = 18;
  public static final int resId414 = 49;
  public static final int resId415 = 67;
  public static final int resId416 = 90;
  public static final int resId417 = 24;
  public static final int resId418 = 101;
  public static final int resId419 = 5;
  public static final int resId420 = 19;
  public static final int resId421 = 102;
  public static final int resId422 = 9;
  public static final int resId423 = 20;
  public static final int resId424 = 7;
  public static final int resId425 = 67;
  public static final int resId426 = 43;
  public static final int resId427 = 1;
  public static final int resId428 = 69;
  public static final int resId429 = 67;
  /**
   * The largest value among all 602 constants. As a position, 122 lands only inside attrSetIdsB,
   * whose 123 entries run from 0 to 122; every other array is shorter.
   */
  public static final int resId430 = 122;
  public static final int resId431 = 12;
  public static final int resId432 = 79;
  public static final int resId433 = 34;
  public static final int resId434 = 24;
  public static final int resId435 = 0;
  public static final int resId436 = 22;
  public static final int resId437 = 3;
  public static final int resId438 = 6;
  public static final int resId439 = 4;
  public static final int resId440 = 65;
  public static final int resId441 = 13;
  public static final int resId442 = 50;
  public static final int resId443 = 3;
  public static final int resId444 = 5;
  public static final int resId445 = 37;
  public static final int resId446 = 0;
  public static final int resId447 = 31;
  public static final int resId448 = 72;
  public static final int resId449 = 16;
  public static final int resId450 = 7;
  public static final int resId451 = 8;
  public static final int resId452 = 10;
  public static final int resId453 = 4;
  public static final int resId454 = 116;
  public static final int resId455 = 10;
  public static final int resId456 = 25;
  public static final int resId457 = 3;
  public static final int resId458 = 12;
  public static final int resId459 = 53;
  public static final int resId460 = 2;
  public static final int resId461 = 9;
  public static final int resId462 = 7;
  public static final int resId463 = 0;
  public static final int resId464 = 12;
  public static final int resId465 = 33;
  public static final int resId466 = 98;
  public static final int resId467 = 66;
  public static final int resId468 = 18;
  public static final int resId469 = 4;
  public static final int resId470 = 79;
  public static final int resId471 = 95;
  public static final int resId472 = 2;
  public static final int resId473 = 86;
  public static final int resId474 = 1;
  public static final int resId475 = 69;
  public static final int resId476 = 2;
  public static final int resId477 = 3;
  public static final int resId478 = 3;
  public static final int resId479 = 17;
  public static final int resId480 = 89;
  public static final int resId481 = 6;
  public static final int resId482 = 8;
  public static final int resId483 = 3;
  public static final int resId484 = 8;
  public static final int resId485 = 13;
  public static final int resId486 = 11;
  public static final int resId487 = 2;
  public static final int resId488 = 56;
  public static final int resId489 = 95;
  public static final int resId490 = 7;
  public static final int resId491 = 99;
  public static final int resId492 = 38;
  public static final int resId493 = 2;
  public static final int resId494 = 27;
  public static final int resId495 = 91;
  public static final int resId496 = 3;
  public static final int resId497 = 32;
  public static final int resId498 = 5;
  public static final int resId499 = 105;
  public static final int resId500 = 80;
  public static final int resId501 = 7;
  public static final int resId502 = 4;
  public static final int resId503 = 8;
  public static final int resId504 = 0;
  public static final int resId505 = 14;
  public static final int resId506 = 23;
  public static final int resId507 = 12;
  public static final int resId508 = 59;
  public static final int resId509 = 95;
  public static final int resId510 = 1;
  public static final int resId511 = 5;
  public static final int resId512 = 2;
  public static final int resId513 = 0;
  public static final int resId514 = 11;
  public static final int resId515 = 46;
  public static final int resId516 = 4;
  public static final int resId517 = 100;
  public static final int resId518 = 11;
  public static final int resId519 = 3;
  public static final int resId520 = 52;
  public static final int resId521 = 3;
  public static final int resId522 = 1;
  public static final int resId523 = 19;
  public static final int resId524 = 42;
  public static final int resId525 = 101;
  public static final int resId526 = 10;
  public static final int resId527 = 4;
  public static final int resId528 = 1;
  public static final int resId529 = 33;
  public static final int resId530 = 16;
  public static final int resId531 = 97;
  public static final int resId532 = 3;
  public static final int resId533 = 56;
  public static final int resId534 = 103;
  public static final int resId535 = 3;
  public static final int resId536 = 0;
  public static final int resId537 = 105;
  public static final int resId538 = 3;
  public static final int resId539 = 2;
  public static final int resId540 = 4;
  public static final int resId541 = 1;
  public static final int resId542 = 0;
  public static final int resId543 = 23;
  public static final int resId544 = 2;
  public static final int resId545 = 108;
  public static final int resId546 = 24;
  public static final int resId547 = 2;
  public static final int resId548 = 9;
  public static final int resId549 = 18;
  /**
   * The second largest value. As a position, 121 is valid only in attrSetIdsB, since attrSetIdsG
   * ends at position 120.
   */
  public static final int resId550 = 121;
  public static final int resId551 = 15;
  /**
   * As a position, 119 is past the end of attrSetIdsC (last position 113) and attrSetIdsF (last
   * position 106), but inside attrSetIdsB and attrSetIdsG.
   */
  public static final int resId552 = 119;
  public static final int resId553 = 6;
  public static final int resId554 = 3;
  public static final int resId555 = 7;
  public static final int resId556 = 6;
  public static final int resId557 = 1;
  public static final int resId558 = 34;
  public static final int resId559 = 24;
  public static final int resId560 = 6;
  public static final int resId561 = 64;
  public static final int resId562 = 75;
  public static final int resId563 = 92;
  public static final int resId564 = 84;
  public static final int resId565 = 1;
  public static final int resId566 = 3;
  public static final int resId567 = 11;
  public static final int resId568 = 5;
  public static final int resId569 = 50;
  public static final int resId570 = 21;
  public static final int resId571 = 30;
  public static final int resId572 = 12;
  public static final int resId573 = 81;
  public static final int resId574 = 14;
  public static final int resId575 = 9;
  public static final int resId576 = 22;
  public static final int resId577 = 17;
  public static final int resId578 = 59;
  public static final int resId579 = 8;
  public static final int resId580 = 68;
  public static final int resId581 = 1;
  public static final int resId582 = 6;
  public static final int resId583 = 1;
  public static final int resId584 = 110;
  public static final int resId585 = 108;
  public static final int resId586 = 11;
  public static final int resId587 = 7;
  public static final int resId588 = 5;
  public static final int resId589 = 104;
  public static final int resId590 = 58;
  public static final int resId591 = 55;
  public static final int resId592 = 7;
  public static final int resId593 = 11;
  public static final int resId594 = 64;
  public static final int resId595 = 75;
  public static final int resId596 = 1;
  public static final int resId597 = 1;
  public static final int resId598 = 18;
  public static final int resId599 = 17;
  public static final int resId600 = 18;
  public static final int resId601 = 0;
  /**
   * The last constant. The names run from resId1 to resId602 without gaps, but the values follow
   * no order, so a name's number says nothing about its value.
   */
  public static final int resId602 = 51;
  /**
   * Ten consecutive values, 2130903179 to 2130903188, so an entry's position equals its value
   * minus 2130903179; position 4 holds 2130903183. As with every array here, final fixes only the
   * reference, not the elements. Any class can overwrite an entry, and every reader then sees the
   * change, because all of them share the one array. Reading any array field triggers
   * initialization of this class.
   */
  public static final int[] attrSetIdsA = new int[]{
    2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
    2130903186, 2130903187, 2130903188
  };
  /**
   * 123 entries, positions 0 to 122, strictly ascending. The 27 values below 16844000 fill
   * positions 0 to 26, then 96 values from 2130903087 upward follow. The first 34 entries match
   * attrSetIdsF, after which the two arrays diverge: 2130903343 is at 35 here but at 34 there.
   * Inserting or removing one value shifts every later position by one.
   */
  public static final int[] attrSetIdsB = new int[]{
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
    2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903343, 2130903407,
    2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
    2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424,
    2130903425, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630,
    2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
    2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
    2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654,
    2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
    2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671,
    2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
    2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817, 2130903822, 2130903838,
    2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084
  };
  /**
   * 114 entries, positions 0 to 113. It starts with 16842948 like attrSetIdsB, but position 1
   * holds 16842965 where attrSetIdsB has 16842960, so the two arrays no longer line up from there.
   * Its 25 smaller values end at 16844092 (position 24), and 2130903121 begins the larger run at
   * position 25.
   */
  public static final int[] attrSetIdsC = new int[]{
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903121, 2130903122, 2130903123,
    2130903189, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903261, 2130903264,
    2130903265, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413,
    2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422,
    2130903423, 2130903424, 2130903425, 2130903616, 2130903624, 2130903625, 2130903626, 2130903627,
    2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
    2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
    2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
    2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
    2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
    2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
    2130903677, 2130903678, 2130903679, 2130903682, 2130903683, 2130903686
  };
  /**
   * Four consecutive values, 2130903849 to 2130903852, at positions 0 to 3; none of them appears
   * in any other array of this class.
   */
  public static final int[] attrSetIdsD = new int[]{
    2130903849, 2130903850, 2130903851, 2130903852
  };
  /**
   * Two entries, 2130903267 at position 0 and 2130903821 at position 1; neither value appears in
   * another array here.
   */
  public static final int[] attrSetIdsE = new int[]{
    2130903267, 2130903821
  };
  /**
   * 107 entries, positions 0 to 106. It shares positions 0 to 33 with attrSetIdsB and ends with
   * the same six values, 2130903839 through 2130904084. It leaves out 17 of attrSetIdsB's values,
   * such as 2130903265 and 2130903627, and adds 2130903771, which attrSetIdsB lacks. As a result,
   * 2130904084 sits at 122 in attrSetIdsB but at 106 here.
   */
  public static final int[] attrSetIdsF = new int[]{
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
    2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903343, 2130903407, 2130903408,
    2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
    2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
    2130903624, 2130903625, 2130903626, 2130903630, 2130903634, 2130903635, 2130903636, 2130903639,
    2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
    2130903648, 2130903649, 2130903650, 2130903653, 2130903658, 2130903659, 2130903662, 2130903663,
    2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671, 2130903672,
    2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903682,
    2130903686, 2130903769, 2130903770, 2130903771, 2130903810, 2130903817, 2130903822, 2130903838,
    2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084
  };
  /**
   * 121 entries, positions 0 to 120. It alone holds 16843189, 16843190, 2130903040 and 2130903330.
   * It omits 2130903642, 2130903665 and 2130904084, which attrSetIdsB has. Position 13 already
   * differs between the two: 16843189 here, 16843551 in attrSetIdsB.
   */
  public static final int[] attrSetIdsG = new int[]{
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130903040, 2130903087, 2130903088, 2130903121, 2130903122, 2130903123, 2130903189, 2130903264,
    2130903265, 2130903330, 2130903343, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411,
    2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
    2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903624, 2130903625, 2130903626,
    2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
    2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903643,
    2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
    2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
    2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903666, 2130903667, 2130903668,
    2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
    2130903678, 2130903679, 2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817,
    2130903822, 2130903840, 2130904065, 2130904067
  };
  /**
   * 11 entries: 2130903096 at position 0, the run 2130903305 to 2130903310 at 1 to 6, the run
   * 2130903315 to 2130903317 at 7 to 9, and 2130903747 last at 10.
   */
  public static final int[] attrSetIdsH = new int[]{
    2130903096, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
    2130903315, 2130903316, 2130903317, 2130903747
  };
  /**
   * 14 entries, all above 2130903000. The run 2130903477 to 2130903480 fills positions 5 to 8 and
   * the run 2130903861 to 2130903863 fills 10 to 12, with 2130904086 last at position 13.
   */
  public static final int[] attrSetIdsI = new int[]{
    2130903086, 2130903135, 2130903157, 2130903281, 2130903302, 2130903477, 2130903478,
    2130903479, 2130903480, 2130903794, 2130903861, 2130903862, 2130903863, 2130904086
  };
  /**
   * 19 entries. The ten consecutive values 16843551 to 16843560 fill positions 0 to 9, then
   * 16843770 and 16843840 sit at 10 and 11. Seven larger values follow, ending with 2130904067 at
   * position 18.
   */
  public static final int[] attrSetIdsJ = new int[]{
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904063, 2130904065,
    2130904067
  };
  /**
   * 21 entries. Unlike attrSetIdsJ, it skips 16843552 and 16843553, so 16843554 is at position 1
   * here but at 3 in attrSetIdsJ. It ends with the run 2130904088 to 2130904092 at positions 16 to
   * 20.
   */
  public static final int[] attrSetIdsK = new int[]{
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904088,
    2130904089, 2130904090, 2130904091, 2130904092
  };
  /**
   * 12 entries, all above 2130903000, with 2130903343 at position 1 and the run 2130903812 to
   * 2130903815 at positions 6 to 9.
   */
  public static final int[] attrSetIdsL = new int[]{
    2130903304, 2130903343, 2130903438, 2130903511, 2130903771, 2130903810, 2130903812,
    2130903813, 2130903814, 2130903815, 2130903891, 2130904065
  };
  /**
   * 21 entries, identical to attrSetIdsK for positions 0 to 15. The two differ only at the end:
   * this array runs 2130904087 to 2130904091 where attrSetIdsK runs 2130904088 to 2130904092, so
   * each value in positions 16 to 20 here is one lower.
   */
  public static final int[] attrSetIdsM = new int[]{
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904087,
    2130904088, 2130904089, 2130904090, 2130904091
  };
  /**
   * 13 entries. Positions 1 to 3 hold 2130903771 to 2130903773, and the tail holds two runs of
   * three: 2130904069 to 2130904071 at positions 7 to 9 and 2130904081 to 2130904083 at 10 to 12.
   */
  public static final int[] attrSetIdsN = new int[]{
    2130903438, 2130903771, 2130903772, 2130903773, 2130903785, 2130903787, 2130903788,
    2130904069, 2130904070, 2130904071, 2130904081, 2130904082, 2130904083
  };
  /**
   * 75 entries, positions 0 to 74, opening with nine smaller values and then a long run from
   * 2130903624. The run skips 2130903658, so 2130903659 directly follows 2130903657. The last four
   * values, 2130903734, 2130903738, 2130903749 and 2130903751, appear in no other array here.
   */
  public static final int[] attrSetIdsO = new int[]{
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903624, 2130903625,
    2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
    2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641,
    2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649,
    2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657,
    2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
    2130903667, 2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
    2130903676, 2130903677, 2130903678, 2130903679, 2130903682, 2130903686, 2130903734, 2130903738,
    2130903749, 2130903751
  };
  /**
   * Six consecutive values, so position i holds 2130903752 plus i; the last, position 5, holds
   * 2130903757.
   */
  public static final int[] attrSetIdsP = new int[]{
    2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757
  };
  /**
   * 10 entries, ending with 2130904065 at position 9. It holds 2130903768, which no other array
   * here contains.
   */
  public static final int[] attrSetIdsQ = new int[]{
    2130903087, 2130903088, 2130903343, 2130903768, 2130903770, 2130903810, 2130903838,
    2130903839, 2130903840, 2130904065
  };
  /**
   * Eight consecutive values, 2130903759 to 2130903766, at positions 0 to 7. The value just below
   * the run, 2130903758, is held by attrSetIdsU instead.
   */
  public static final int[] attrSetIdsR = new int[]{
    2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
    2130903766
  };
  /**
   * Two entries, 2130903786 and 2130903789. They fall between values held by attrSetIdsN
   * (2130903785, 2130903787, 2130903788) without sharing any of them.
   */
  public static final int[] attrSetIdsS = new int[]{
    2130903786, 2130903789
  };
  /**
   * 25 entries. Nine smaller values fill positions 0 to 8, starting with the run 16842901 to
   * 16842904. Sixteen larger values follow, including 2130903995 to 2130903999 at positions 12 to
   * 16, 2130904007 to 2130904010 at 17 to 20, and 2130904014 to 2130904017 at 21 to 24.
   */
  public static final int[] attrSetIdsT = new int[]{
    16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
    2130903136, 2130903137, 2130903864, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999,
    2130904007, 2130904008, 2130904009, 2130904010, 2130904014, 2130904015, 2130904016, 2130904017
  };
  /**
   * Six entries, from 2130903091 at position 0 to 2130903884 at position 5. Its 2130903616 at
   * position 2 also sits at position 55 of attrSetIdsC.
   */
  public static final int[] attrSetIdsU = new int[]{
    2130903091, 2130903303, 2130903616, 2130903758, 2130903769, 2130903884
  };
  /**
   * Two entries, 2130903324 and 2130903617; the second also sits at position 5 of attrSetIdsAD.
   */
  public static final int[] attrSetIdsV = new int[]{
    2130903324, 2130903617
  };
  /**
   * Three consecutive values, 2130903968 to 2130903970, at positions 0 to 2.
   */
  public static final int[] attrSetIdsW = new int[]{
    2130903968, 2130903969, 2130903970
  };
  /**
   * Two entries, 2130903225 at position 0 and 2130903966 at position 1.
   */
  public static final int[] attrSetIdsX = new int[]{
    2130903225, 2130903966
  };
  /**
   * 19 entries, all above 2130903000: the run 2130903340 to 2130903342 at positions 1 to 3, the
   * run 2130903901 to 2130903905 at 11 to 15, and 2130904053 to 2130904055 closing at 16 to 18.
   */
  public static final int[] attrSetIdsY = new int[]{
    2130903097, 2130903340, 2130903341, 2130903342, 2130903689, 2130903730, 2130903737,
    2130903774, 2130903781, 2130903791, 2130903860, 2130903901, 2130903902, 2130903903, 2130903904,
    2130903905, 2130904053, 2130904054, 2130904055
  };
  /**
   * Five entries: 16842972 and 16843551 at positions 0 and 1, then 2130903658, 2130903769 and
   * 2130904084. The same value can move: 16842972 is at position 2 of attrSetIdsB but at 0 here.
   */
  public static final int[] attrSetIdsZ = new int[]{
    16842972, 16843551, 2130903658, 2130903769, 2130904084
  };
  /**
   * Two entries, 16842960 and 2130903266; the second is also the first entry of attrSetIdsAE.
   */
  public static final int[] attrSetIdsAA = new int[]{
    16842960, 2130903266
  };
  /**
   * A single entry, so position 0 is the only valid one; reading position 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] attrSetIdsAB = new int[]{
    2130903327
  };
  /**
   * 12 entries: 16843552 to 16843560 at positions 0 to 8, then 16843770, 16843840 and 2130904063.
   * It is attrSetIdsJ without 16843551 and six of its larger values, so shared values sit lower
   * here: 2130904063 is at 16 in attrSetIdsJ and at 11 here.
   */
  public static final int[] attrSetIdsAC = new int[]{
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130904063
  };
  /**
   * 11 entries: 16842960 at position 0, then larger values ending with 2130904064 and 2130904066
   * at positions 9 and 10. Five of its values, 16842960, 2130903357, 2130903767, 2130903810 and
   * 2130904064, also appear in attrSetIdsAF.
   */
  public static final int[] attrSetIdsAD = new int[]{
    16842960, 2130903104, 2130903262, 2130903263, 2130903357, 2130903617, 2130903767,
    2130903810, 2130903908, 2130904064, 2130904066
  };
  /**
   * Five entries: 2130903266 at position 0, then the consecutive run 2130903854 to 2130903857 at
   * positions 1 to 4.
   */
  public static final int[] attrSetIdsAE = new int[]{
    2130903266, 2130903854, 2130903855, 2130903856, 2130903857
  };
  /**
   * 15 entries: 16842960 at position 0, the pair 2130903041 and 2130903042 at 1 and 2, and
   * 2130904080 last at 14. Its 2130903357 sits at position 4, as in attrSetIdsAD, but 2130903810
   * is at 10 here and at 7 there.
   */
  public static final int[] attrSetIdsAF = new int[]{
    16842960, 2130903041, 2130903042, 2130903224, 2130903357, 2130903474, 2130903475,
    2130903767, 2130903771, 2130903790, 2130903810, 2130903875, 2130904064, 2130904073, 2130904080
  };
  /**
   * A single entry, 2130903261, which also sits at position 34 of attrSetIdsC; only position 0 is
   * valid here.
   */
  public static final int[] attrSetIdsAG = new int[]{
    2130903261
  };
}
