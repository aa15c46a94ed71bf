-- Seed data of the replacement seed server. Rows are numbered 1, 2, 3 ... in the order given here.

INSERT INTO season (season, season_en, description, `from`, `to`, Fromasit, Toasit) VALUES
  ('မိုးရာသီ', 'Monsoon', 'Monsoon 2024', 1717200000000, 1730332800000, '2024-06-01', '2024-10-31'),
  ('ဆောင်းရာသီ', 'Winter', 'Winter 2024-2025', 1730419200000, 1740700800000, '2024-11-01', '2025-02-28'),
  ('နွေရာသီ', 'Summer', 'Summer 2025', 1740787200000, 1748649600000, '2025-03-01', '2025-05-31');

INSERT INTO seed_class (seed_class, seed_class_mm, description, action, status) VALUES
  ('Foundation Seed', 'မူလမျိုးစေ့', 'FS', '', 1),
  ('Registered Seed', 'မှတ်ပုံတင်မျိုးစေ့', 'RS', '', 1),
  ('Certified Seed', 'အသိအမှတ်ပြုမျိုးစေ့', 'CS', '', 1);

INSERT INTO crop (crop, crop_en, description, photo) VALUES
  ('စပါး', 'Rice', 'Paddy', 'uploads/crop/rice.png'),
  ('ပဲတီစိမ်း', 'Green gram', 'Mung bean', 'uploads/crop/greengram.png'),
  ('မြေပဲ', 'Groundnut', 'Peanut', 'uploads/crop/groundnut.png');

INSERT INTO variety (cropid, variety, variety_en, description) VALUES
  (1, 'ဆင်းသုခ', 'Sin Thu Kha', ''),
  (1, 'မနောသုခ', 'Manaw Thukha', ''),
  (1, 'ပေါ်ဆန်းမွှေး', 'Paw San Hmwe', ''),
  (2, 'ရေဆင်း-၁၄', 'Yezin 14', ''),
  (2, 'ရေဆင်း-၁၁', 'Yezin 11', ''),
  (3, 'ဆင်ပဒေသာ-၁၁', 'Sinpadetha 11', '');

INSERT INTO city (city, cityen, description) VALUES
  ('နေပြည်တော်', 'Nay Pyi Taw', ''),
  ('မန္တလေး', 'Mandalay', '');

INSERT INTO township (cityid, township, townshipen, description) VALUES
  (1, 'ပျဉ်းမနား', 'Pyinmana', ''),
  (1, 'တပ်ကုန်း', 'Tatkon', ''),
  (2, 'အမရပူရ', 'Amarapura', ''),
  (2, 'ပုသိမ်ကြီး', 'Patheingyi', '');

INSERT INTO villagetract (townshipid, villagetract, vtname_en) VALUES
  (1, 'ရေဆင်း', 'Yezin'),
  (1, 'ငွေတောင်', 'Ngwe Taung'),
  (2, 'ဇီးဖြူကုန်း', 'Zee Phyu Kone'),
  (3, 'တောင်သမန်', 'Taungthaman');

INSERT INTO village (cityid, townshipid, villagetractid, village, Village_mm, Village_Tract, Township,
                     TS_Pcode, SR_Pcode, State_Region, Latitude, Longitude) VALUES
  (1, 1, 1, 'Yezin', 'ရေဆင်း', 'Yezin', 'Pyinmana', 'MMR018001', 'MMR018', 'Nay Pyi Taw', '19.8336', '96.2744'),
  (1, 1, 1, 'Kyauk Sayit', 'ကျောက်စရစ်', 'Yezin', 'Pyinmana', 'MMR018001', 'MMR018', 'Nay Pyi Taw', '19.8470', '96.2610'),
  (1, 1, 2, 'Ngwe Taung', 'ငွေတောင်', 'Ngwe Taung', 'Pyinmana', 'MMR018001', 'MMR018', 'Nay Pyi Taw', '19.7650', '96.2300'),
  (1, 2, 3, 'Zee Phyu Kone', 'ဇီးဖြူကုန်း', 'Zee Phyu Kone', 'Tatkon', 'MMR018002', 'MMR018', 'Nay Pyi Taw', '20.1310', '96.2040'),
  (2, 3, 4, 'Taungthaman', 'တောင်သမန်', 'Taungthaman', 'Amarapura', 'MMR010004', 'MMR010', 'Mandalay', '21.9040', '96.0630');

INSERT INTO seed_producer (type, name, register_cardno, requirement, proposed_location, proposed_plan, affiliation,
                           phone, email, producerno, cityid, townshipid, villagetractid, villageid, address,
                           contactperson, latitude, longitude, potential_acres, potential_acres_name, investment,
                           investment_name, photo, userid) VALUES
  ('Farmer', 'U Kyaw Win', '9/PaMaNa(N)012345', '', 'Yezin', 'Rice seed', 'Yezin seed group',
   '09420000001', 'kyawwin@example.org', 'SP-1001', 1, 1, 1, 1, 'Yezin village, Pyinmana',
   'U Kyaw Win', 19.8336, 96.2744, 20, '20 acres', 5000000, '50 lakhs', 'uploads/producer/1.png', 1),
  ('Farmer', 'Daw Hla Hla', '9/TaKaNa(N)023456', '', 'Zee Phyu Kone', 'Rice and pulses', '',
   '09420000002', 'hlahla@example.org', 'SP-1002', 1, 2, 3, 4, 'Zee Phyu Kone village, Tatkon',
   'Daw Hla Hla', 20.1310, 96.2040, 12, '12 acres', 3000000, '30 lakhs', 'uploads/producer/2.png', 2),
  ('Company', 'Shwe Pyi Seed Farm', '9/AMaPa(N)034567', '', 'Taungthaman', 'Rice seed', 'Shwe Pyi Co., Ltd.',
   '09420000003', 'shwepyi@example.org', 'SP-1003', 2, 3, 4, 5, 'Taungthaman village, Amarapura',
   'U Aung Min', 21.9040, 96.0630, 60, '60 acres', 20000000, '200 lakhs', 'uploads/producer/3.png', 3);

INSERT INTO news (title, description, image, status, actions, createddate) VALUES
  ('Certified rice seed on sale', 'Growers near Yezin have certified Sin Thu Kha seed for the monsoon.', 'uploads/news/1.png', '1', '', '2024-05-20 09:00:00'),
  ('Seed demand for the next season', 'Registered seed demand is open until the end of the month.', 'uploads/news/2.png', '1', '', '2024-05-25 09:00:00'),
  ('Draft notice', 'Not published yet.', 'uploads/news/3.png', '0', '', '2024-05-26 09:00:00');

INSERT INTO cs_entry (entryno, entrydate, seed_producerid, cropid, varietyid, seasonid, totalbasket) VALUES
  ('CSE00001', '2024-07-01', 1, 1, 1, 1, 50),
  ('CSE00002', '2024-07-02', 1, 1, 2, 1, 30),
  ('CSE00003', '2024-07-03', 2, 1, 1, 1, 40),
  ('CSE00004', '2024-07-04', 2, 2, 4, 1, 20),
  ('CSE00005', '2024-07-05', 3, 1, 1, 1, 100);

INSERT INTO cs_sale (saleno, saledate, seed_producerid, customername, customerphone, customeraddress,
                     cropid, varietyid, seasonid, salebasket, amount) VALUES
  ('CSS00001', '2024-08-01', 1, 'U Maung Maung', '09420000101', 'Pyinmana', 1, 1, 1, 20, 400000),
  ('CSS00002', '2024-08-02', 2, 'Daw Mya Mya', '09420000102', 'Tatkon', 1, 1, 1, 40, 800000),
  ('CSS00003', '2024-08-03', 3, 'U Tun Tun', '09420000103', 'Amarapura', 1, 1, 1, 10, 200000);

INSERT INTO rs_demandheader (seed_producerid, seedclassid, seasonid, `year`) VALUES
  (1, 2, 1, '2024');

INSERT INTO rs_demanditem (demandheaderid, cropid, varietyid, village_tract, village, plan_acres, demand_basket,
                           `year`, seasonid, seed_producerid, seed_class_id) VALUES
  (1, 1, 1, '1', '1', '5', 10, '2024', 1, 1, 2),
  (1, 1, 2, '1', '2', '3', 6, '2024', 1, 1, 2);

INSERT INTO rs_allocationheader (seed_producerid, seasonid, `year`, allocationdate, totalqty, status, remark) VALUES
  (1, 1, '2024', '2024-05-15', 16, 'Publish', 'Monsoon allocation'),
  (1, 2, '2024', '2024-10-15', 8, 'Draft', '');

INSERT INTO rs_allocationitem (allocationheaderid, seedfarmid, seed_producerid, cropid, varietyid, allocation_qty,
                               userid, demanditemid) VALUES
  (1, 1, 1, 1, 1, 10, 1, 1),
  (1, 1, 1, 1, 2, 6, 1, 2),
  (2, 1, 1, 1, 3, 8, 1, NULL);
